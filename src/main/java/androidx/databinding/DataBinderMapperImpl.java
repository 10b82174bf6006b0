package androidx.databinding;

/**
 * The app-level mapper that the runtime's DataBindingUtil creates. It hands every layout lookup on
 * to this module's mapper, which in turn adds the base-adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.soldevan.trading.DataBinderMapperImpl());
  }
}
