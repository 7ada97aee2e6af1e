package app.context.di

import android.content.Context
import app.sources.BalanceSource

/** What [ContextModule]'s providers hand out: the app's [context], and the [dependency] that ServiceFactory 0 takes. */
interface ContextDependencies {
    val context: Context
    val dependency: BalanceSource
}
