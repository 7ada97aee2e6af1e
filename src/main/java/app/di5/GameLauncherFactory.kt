/*
 * Assembles a GameLauncher on each get() call from four provided dependencies, resolving them in a
 * fixed order and passing them in the constructor's order: resolver, error processor, link loader,
 * tracker.
 */
package app.di5

import analytics.AnalyticsTracker
import app.modules.CasinoModule
import com.evdavio.feature.casino.domain.GameLaunchErrorProcessor
import com.evdavio.feature.casino.domain.GameLauncher
import javax.inject.Provider
import app.casino.lobby.GameLinkLoader
import lobby.GameUrlResolver
import app.di4.Factory
import app.di4.Provider2

class GameLauncherFactory(
    private val module: CasinoModule,
    private val errorProcessor: Provider<GameLaunchErrorProcessor>,
    private val gameUrlResolver: Provider<GameUrlResolver>,
    private val gameLinkLoader: Provider2<*>,
    private val ctaNavigator: Provider<AnalyticsTracker>
    ) : Factory<Any> {
    override fun get(): Any {
        val processor = errorProcessor.get()
        val urlResolver = gameUrlResolver.get()
        // The loader provider is untyped, so this cast throws ClassCastException if it yields
        // anything other than a GameLinkLoader.
        val linkLoader = gameLinkLoader.get() as GameLinkLoader
        val navigator = ctaNavigator.get()
        return GameLauncher(urlResolver, processor, linkLoader, navigator)
    }
}
