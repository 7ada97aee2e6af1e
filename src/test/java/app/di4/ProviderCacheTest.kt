/*
 * Wraps a counting Factory with ProviderCache.cached and checks that repeated get calls share one
 * instance built only once, and that caching an already cached provider returns it unchanged.
 */
package app.di4

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ProviderCacheTest {
    @Test
    fun cachedProviderBuildsOnceAndIsNotWrappedTwice() {
        var built = 0
        val cached = ProviderCache.cached(object : Factory<Any> {
            override fun get(): Any {
                built++
                return Any()
            }
        })
        assertSame(cached.get(), cached.get())
        assertEquals(1, built)
        // Passing the cached provider back in returns that same object, not a second wrapper
        // around it.
        assertSame(cached, ProviderCache.cached(cached))
    }
}
