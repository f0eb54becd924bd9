package androidx.databinding;

// Stands in for the mapper the data-binding compiler generates; DataBindingUtil loads it by this name.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bravirex.competitive.DataBinderMapperImpl());
    }
}
