package mappers

import javax.inject.Provider

/** The login component's data source mapper binding, over what [dataSource] yields; [kind] is the id the component gives it. */
class DataSourceMapperFactory(@JvmField val dataSource: Provider<*>, @JvmField val kind: Int)
