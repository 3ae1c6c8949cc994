package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app package's mapper and the news package's mapper, each
 * with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorronex.DataBinderMapperImpl());
    addMapper(new com.lorronex.news.DataBinderMapperImpl());
  }
}
