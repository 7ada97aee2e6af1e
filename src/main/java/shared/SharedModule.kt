package shared

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The screens' shared module: the dispatcher their work runs on. */
object SharedModule {
    @JvmStatic
    fun dispatchers(module: Dispatchers): CoroutineDispatcher = module.Default
}
