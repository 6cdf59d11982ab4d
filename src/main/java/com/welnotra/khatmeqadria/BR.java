/*
 * Declares the single int binding id _all, equal to 0.
 */
package com.welnotra.khatmeqadria;

public class BR {
  public static final int _all = 0;
}
