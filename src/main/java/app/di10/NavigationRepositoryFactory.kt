/*
 * Builds a feedback handler, a chat repository or a casino repository holder from one provider,
 * selected by kind. The generic two-argument constructor accepts any kind. The KoinProvider
 * constructor fixes kind 0 and stores the Provider2 as the provider.
 */
package app.di10

import app.di4.Factory
import app.di4.Provider2
import app.di.services.CasinoRepository
import app.casino.lobby.CasinoRepositoryHolder
import datarepositories.ChatRepository
import datasources.ChatSource
import feedback.FeedbackHandler
import navigation.FeedbackNavigation
import javax.inject.Provider

class NavigationRepositoryFactory : Factory<Any> {
    // 0 builds the feedback handler, 1 the chat repository, any other value the casino holder
    val kind: Int
    val provider: Provider<*>

    constructor(provider: Provider<*>, kind: Int) {
        this.kind = kind
        this.provider = provider
    }

    /**
     * Only the feedback branch can be reached through this constructor.
     */
    constructor(koinProvider: KoinProvider, provider: Provider2<*>) {
        kind = 0
        this.provider = provider
    }

    override fun get(): Any {
        return when (kind) {
            0 -> FeedbackHandler(provider.get() as FeedbackNavigation)
            1 -> ChatRepository(provider.get() as ChatSource)
            else -> CasinoRepositoryHolder(provider.get() as CasinoRepository)
        }
    }
}
