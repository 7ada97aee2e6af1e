package di.modules

import Tx.Koin
import Ux.KoinComponent

class KoinComponentImpl : KoinComponent {
    override val koin: Koin
        get() = KoinComponent.DefaultContext.koin()
}
