package usecases

import javax.inject.Provider

/** The login component's data source command binding, over what [dataSource] yields; [kind] is the id the component gives it. */
class DataSourceCommandFactory(@JvmField val dataSource: Provider<*>, @JvmField val kind: Int)
