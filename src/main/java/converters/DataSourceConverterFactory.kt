package converters

import javax.inject.Provider

/** The login component's data source converter binding, over what [dataSource] yields; [kind] is the id the component gives it. */
class DataSourceConverterFactory(@JvmField val dataSource: Provider<*>, @JvmField val kind: Int)
