package intercom

import android.app.Application

/** The Intercom module: the app's context, which the Intercom tickets are asked for over. */
object IntercomModule {
    @JvmStatic
    fun intercomApi(source: Application): Application = source
}
