package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil asks: the app's own mapper and the ones that it depends
 * on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tortafen.uninstallsystemapps.DataBinderMapperImpl());
  }
}
