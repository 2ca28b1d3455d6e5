package androidx.databinding;

/**
 * DataBindingUtil creates this class (normally generated into the app); it hands over to the
 * app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorsarel.xadrive.DataBinderMapperImpl());
    }
}
