package factories

import javax.inject.Provider

/** The login component's data source reader binding, over what [dataSource] yields. */
class DataSourceReaderFactory(@JvmField val dataSource: Provider<*>)
