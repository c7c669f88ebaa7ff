package androidx.databinding;

/**
 * What the data binding compiler generates in the app: DataBindingUtil instantiates exactly this
 * class and asks the app's mapper for each layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quaralio.DataBinderMapperImpl());
    }
}
