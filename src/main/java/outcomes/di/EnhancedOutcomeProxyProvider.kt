package outcomes.di

import app.di4.Provider2
import enhancedoutcome.EnhancedOutcomeProxy

/** The enhanced-outcome proxy binding of the outcome components: get() hands out [proxy]. */
class EnhancedOutcomeProxyProvider(private val proxy: EnhancedOutcomeProxy) : Provider2<Any> {
    override fun get(): Any = proxy
}
