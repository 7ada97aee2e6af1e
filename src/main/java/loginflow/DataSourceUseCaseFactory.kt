package loginflow

import javax.inject.Provider

/** The login component's data source use case binding, over what [dataSource] yields; [kind] is the id the component gives it. */
class DataSourceUseCaseFactory(@JvmField val dataSource: Provider<*>, @JvmField val kind: Int)
