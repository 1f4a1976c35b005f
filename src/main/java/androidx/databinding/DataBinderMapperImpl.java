// Stands in for the root mapper the data-binding compiler generates for an app (no artifact ships it).
package androidx.databinding;

/**
 * DataBindingUtil's entry point: the app module's mapper, and through its dependencies the
 * projectx module's and the base adapters'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new kuo.android.app.DataBinderMapperImpl());
    addMapper(new com.dradadex.projectx.DataBinderMapperImpl());
  }
}
