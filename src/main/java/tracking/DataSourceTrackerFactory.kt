package tracking

import javax.inject.Provider

/** The login component's tracker binding, over what [dataSource] yields; [kind] is the id the component gives it. */
class DataSourceTrackerFactory(@JvmField val dataSource: Provider<*>, @JvmField val kind: Int)
