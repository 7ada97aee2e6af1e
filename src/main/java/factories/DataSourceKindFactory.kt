package factories

import javax.inject.Provider

/** The login component's data source kind binding, over what [dataSource] yields; [kind] is the id the component gives it. */
class DataSourceKindFactory(@JvmField val dataSource: Provider<*>, @JvmField val kind: Int)
