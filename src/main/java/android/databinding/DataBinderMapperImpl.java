/*
 * Adds the app package's mapper to the merged mapper, so layout and tag lookups reach it.
 */
package android.databinding;

/**
 * Generated merged mapper that DataBindingUtil creates; it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welnotra.khatmeqadria.DataBinderMapperImpl());
  }
}
