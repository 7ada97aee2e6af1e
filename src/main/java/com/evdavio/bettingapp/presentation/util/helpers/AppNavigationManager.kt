/*
 * One eagerly built instance, reached through getInstance, holds the app-wide dependencies in
 * lateinit properties with private setters, so only the set methods can fill them. Reading a
 * property before its setter has run throws UninitializedPropertyAccessException. The setters must
 * therefore all run before register hands the instance to other code.
 */
package com.evdavio.bettingapp.presentation.util.helpers

import android.app.Application
import app.chat.CustomerChatConfig
import app.chat.LiveChatRestrictionUseCase
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.casino.domain.GameLauncher
import com.evdavio.feature.flags.FeatureFlag
import components.ComponentRegistry
import cta.CtaNavigator
import kotlinx.coroutines.CoroutineScope
import session.SessionSource
import storage.LocalStorage

/**
 * The app-wide navigation helper: holds what app-level navigation needs (the CTA navigator, the
 * account, live chat, storages). The Application sets each dependency at start
 * and then calls [register], which puts the manager in the [ComponentRegistry] for the screens.
 */
class AppNavigationManager private constructor() {

    /**
     * Setters overwrite: calling one a second time replaces the stored value, and nothing checks
     * for that.
     */
    lateinit var applicationContext: Application
        private set
    lateinit var ctaNavigator: CtaNavigator
        private set
    lateinit var accountManagerProxy: AccountManagerProxy
        private set
    lateinit var liveChatManager: CustomerChatConfig
        private set
    lateinit var featureFlag: FeatureFlag
        private set
    lateinit var localStorageHelper: LocalStorage
        private set
    lateinit var secureLocalStorage: SessionSource
        private set
    lateinit var liveChatRestrictionUseCase: LiveChatRestrictionUseCase
        private set
    lateinit var coroutineScope: CoroutineScope
        private set
    lateinit var gameLauncher: GameLauncher
        private set

    fun setApplicationContext(application: Application) { applicationContext = application }
    fun setCtaNavigator(navigator: CtaNavigator) { ctaNavigator = navigator }
    fun setAccountManagerProxy(proxy: AccountManagerProxy) { accountManagerProxy = proxy }
    fun setLiveChatManager(chat: CustomerChatConfig) { liveChatManager = chat }
    fun setFeatureFlag(flag: FeatureFlag) { featureFlag = flag }
    fun setLocalStorageHelper(storage: LocalStorage) { localStorageHelper = storage }
    fun setSecureLocalStorage(storage: SessionSource) { secureLocalStorage = storage }
    fun setLiveChatRestrictionUseCase(useCase: LiveChatRestrictionUseCase) { liveChatRestrictionUseCase = useCase }
    fun setCoroutineScope(scope: CoroutineScope) { coroutineScope = scope }
    fun setGameLauncher(launcher: GameLauncher) { gameLauncher = launcher }

    /**
     * Call this only after every setter, because code that gets this instance from the registry
     * reads the lateinit properties.
     */
    fun register() {
        ComponentRegistry.register(listOf(this))
    }

    companion object {
        /**
         * The private constructor is called only here, so this is the single instance of the
         * class.
         */
        private val instance = AppNavigationManager()

        /**
         * The return type allows null, but the instance is never null.
         */
        @JvmStatic
        fun getInstance(): AppNavigationManager? = instance
    }
}
