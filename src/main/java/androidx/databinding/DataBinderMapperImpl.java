package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by name (androidx.databinding.DataBinderMapperImpl);
 * AGP normally generates it. It must live in package androidx.databinding (constructor is package-private there).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solvilix.DataBinderMapperImpl());
  }
}
