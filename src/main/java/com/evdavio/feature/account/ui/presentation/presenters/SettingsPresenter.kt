package com.evdavio.feature.account.ui.presentation.presenters

import com.evdavio.apiclient.data.models.jalvedor.JalvedorAcceptPriceChangesTranslationData
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.account.ui.presentation.activities.SettingsActivity
import coroutine.ScopedPresenter
import presenters.factory.NotificationPreferencesSaveAction

/** The settings screen's presenter: the screen it shows on, the price-change texts and mode, and whether the settings can be changed (a signed-in customer). */
class SettingsPresenter(val accountManager: AccountManagerProxy) : ScopedPresenter<SettingsActivity>() {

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
}
