package flowid

import android.content.Context
import dispatch.AppDispatchers
import locale.LocaleProvider

/** The generator of the registration flow's ids, from the app's [context], its [localeProvider] and [dispatchers]. */
class FlowIdGenerator(
    val context: Context,
    val localeProvider: LocaleProvider,
    val dispatchers: AppDispatchers,
)
