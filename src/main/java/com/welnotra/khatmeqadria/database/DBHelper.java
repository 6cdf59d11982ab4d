/*
 * Installs a prebuilt SQLite file from the app's assets into the databases directory when the
 * helper is built. The constructor resolves DB_PATH, copies khatmeqadria.sqlite from assets only
 * when no file exists there, then calls opendatabase, which just logs whether the file is present.
 * With version 1 and empty onCreate and onUpgrade, tables and data come only from the copied file,
 * and an existing file is never replaced by a newer asset.
 */
package com.welnotra.khatmeqadria.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper
{

	private static String pack;
	private String DB_PATH;
	/**
	 * Static and reset by every constructor call; copydatabase reads it, so a copy needs a
	 * constructed helper first.
	 */
	private static AssetManager assets;
	public static final String DB_NAME = "khatmeqadria.sqlite";



	public DBHelper (Context context) throws IOException
	{
		super(context, DB_NAME, null, 1);

		Context appContext=context.getApplicationContext();
		assets = appContext.getAssets();
		System.out.println("getInstance :: " +assets);

		pack = appContext.getPackageName();

		// The folder of getDatabasePath(DB_NAME), the one the helper opens DB_NAME from.
		DB_PATH = appContext.getDatabasePath(DB_NAME).getParent()+"/";

		if(checkdatabase())
		{
			System.out.println("Database exists");

			opendatabase();
		}
		else{
			System.out.println("Database doesn't exist");
			createdatabase();
			opendatabase();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db){ }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }


	private boolean checkdatabase() {
		boolean checkdb = false;
		try
		{
			String myPath = DB_PATH + DB_NAME;
			File dbfile = new File(myPath);
			checkdb = dbfile.exists();
		}
		catch(SQLiteException e)
		{
			System.out.println("Database doesn't exist");
		}
		return checkdb;
	}

	public void createdatabase() throws IOException
	{
		boolean dbexist = checkdatabase();

		if(dbexist){System.out.println(" Database exists."); }
		else
		{
			try
			{
				copydatabase();
			}
			catch (IOException e){throw new Error("Error copying database");}
		}
	}


	// Copies the bundled database from the assets into the app's databases directory
	private void copydatabase() throws IOException{
		InputStream myinput = assets.open(DB_NAME);
		Log.d("SQLite Copy: ","Input Stream Created");
		Log.d("SQLite Copy File Path: ",DB_PATH + DB_NAME);

		File f = new File(DB_PATH);
		// On a first install the databases directory may not exist yet, and FileOutputStream needs
		// its parent folder.
		if (!f.exists()){
			f.mkdirs();
			Log.d("SQLite Copy: ","Directory Made");
		}

		File db = new File(DB_PATH, DB_NAME);
		try
		{

			if (db.exists())
			{
				db.delete();
				Log.d("SQLite Copy: ","File Created");
			}
			else
			{
				db.createNewFile();
				Log.d("SQLite Copy: ","File Doesn't Exist!");
			}
		}
		catch (Exception e) {e.printStackTrace();}

		OutputStream myOutput = new FileOutputStream(db);

		Log.d("SQLite Copy: ","Output Stream Reached");
		int size;
		byte[] buffer = new byte[1024];
		// read returns -1 at the end of the stream, which ends the loop; a 2500-byte asset is
		// written as 1024, 1024 and 452 bytes.
		while ((size = myinput.read(buffer)) > 0)
		{
			myOutput.write(buffer, 0, size);
			Log.d("SQLite Copy: ","File Write");
		}
		myOutput.flush();
		myOutput.close();
		myinput.close();
	}

	/**
	 * Despite the name, no connection is opened; it only logs the path and whether the file
	 * exists.
	 */
	public void opendatabase() throws SQLException
	{
		String mypath = DB_PATH + DB_NAME;

		File mypathVerificationFile = new File(mypath);
		Log.d("HELPER",mypathVerificationFile.getPath() + " Exists?"+ mypathVerificationFile.exists() );
	}
}
