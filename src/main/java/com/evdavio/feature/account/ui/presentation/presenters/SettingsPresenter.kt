package com.evdavio.feature.account.ui.presentation.presenters

import com.evdavio.apiclient.data.models.jalvedor.JalvedorAcceptPriceChangesTranslationData
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity
import coroutine.ScopeProvider
import coroutine.ScopedPresenter
import kotlinx.coroutines.launch
import presenters.factory.NotificationPreferencesSaveAction

/**
 * The settings screen's presenter: the screen it shows on, the price-change texts and mode, whether the settings can be
 * changed (a signed-in customer), and the customer's settings loaded from and saved on the server through [api].
 */
class SettingsPresenter(val accountManager: AccountManagerProxy, private val api: () -> AccountApiService) : ScopedPresenter<SettingsActivity>() {

    /** The screen, while it is shown. */
    @JvmField
    var view: SettingsActivity? = null

    /** Where the screen's taps post their navigation. */
    @JvmField
    val bus: Bus = Bus.getInstance()

    /** The texts of the dialog that turns on accepting price changes; empty ones fall back to the app's own. */
    @JvmField
    var apcTranslations = JalvedorAcceptPriceChangesTranslationData()

    /** How price changes are accepted; 0 is not at all. */
    @JvmField
    var priceChangeMode = 0

    /** The account and betting settings as edited on the screen, committed on save. */
    var accountSettings: Map<String, Any?> = accountManager.accountSettings
    var bettingSettings: Map<String, Any?> = accountManager.bettingSettings

    /** The notification choice saved last, null before the first save. */
    var savedNotificationPreferences: NotificationPreferencesSaveAction.Choice? = null

    /** The account settings are only for a signed-in customer. */
    fun isAvailable(): Boolean = accountManager.currentSession().status.isLoggedIn()

    /** Loads the customer's settings from the server and shows them on the screen, or the screen's error. */
    fun loadSettings() {
        ScopeProvider.scopeOf(this).launch {
            val settings = runCatching { api().getSettings() }.getOrNull()?.takeIf { it.isSuccessful }?.body()?.payload
            if (settings != null) view?.showSettings(settings) else view?.showError()
        }
    }

    /** Saves [choice] on the server; true when the server took it. */
    suspend fun saveSettings(choice: NotificationPreferencesSaveAction.Choice): Boolean =
        runCatching { api().saveSettings(choice) }.getOrNull()?.isSuccessful == true
}
