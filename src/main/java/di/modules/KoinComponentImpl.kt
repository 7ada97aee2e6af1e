/*
 * Gives KoinComponent lookups the globally started Koin container; Koin must be started before any
 * get() call.
 */
package di.modules

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class KoinComponentImpl : KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()
}
