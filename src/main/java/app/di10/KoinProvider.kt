package app.di10

import app.init.AppContext
import koincore.KoinContainer
import koinsupport.KoinAware

class KoinProvider(
    val applicationContext: AppContext
) : KoinAware {

    /**
     * Evaluated on every access; this object stores no container of its own.
     */
    override val koin: KoinContainer get() = KoinAware.Defaults.koinInstance()
}
