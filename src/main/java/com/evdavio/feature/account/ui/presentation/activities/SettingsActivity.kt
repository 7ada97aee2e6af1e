package com.evdavio.feature.account.ui.presentation.activities

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import app.init.AppContext
import app.ui.listeners3.ActionClickListener
import app.ui.listeners3.SettingsDialogClickListener
import app.ui.listeners3.SettingsSpinnerListener
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.ui.presentation.presenters.SettingsPresenter
import com.evdavio.feature.account.ui.presentation.views.custom.NotificationPreferencesView
import com.evdavio.feature.oddconverter.domain.OddsType
import presenters.factory.NotificationPreferencesSaveAction
import session.BalanceSource

/**
 * The account settings: the odds format, quick bet and accept-price-changes, and the notification channels that the
 * server keeps. Its save button (SettingsDialogClickListener kind 0) keeps the odds format and quick bet on the device
 * and saves the channels and odds format on the server; cancel leaves without saving.
 */
class SettingsActivity : AppCompatActivity() {

    /** The odds-format spinner's chosen position. */
    @JvmField
    var selectedPosition = 0

    lateinit var presenter: SettingsPresenter

    lateinit var priceChangesSwitch: SwitchCompat

    /** The odds format chosen, as its option's position. */
    val selectedOddsType: Int
        get() = selectedPosition

    /** The save and cancel buttons, the progress shown while loading or saving, and the quick-bet switch. */
    lateinit var saveButton: View
    lateinit var cancelButton: View
    lateinit var progressView: View
    lateinit var quickBetSwitch: SwitchCompat

    /** Shown when the settings could not be loaded or saved. */
    lateinit var errorView: View

    /** The notification channels' switches. */
    lateinit var notificationPreferencesView: NotificationPreferencesView

    private lateinit var oddsFormatSpinner: Spinner

    /** The app's key-value store, where the odds format and quick bet are kept. */
    val preferences: BalanceSource by lazy { (application as AppContext).resolve(BalanceSource::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        val app = application as AppContext
        presenter = SettingsPresenter(app.component().accountManagerProxy()) { app.getDeps().appComponent.getAccountApiService() }
        presenter.view = this
        priceChangesSwitch = ActivityCompat.requireViewById(this, R.id.priceChangesSwitch)
        priceChangesSwitch.setOnClickListener(ActionClickListener(this, 0))
        oddsFormatSpinner = ActivityCompat.requireViewById(this, R.id.oddsFormatSpinner)
        oddsFormatSpinner.onItemSelectedListener = SettingsSpinnerListener(this)
        quickBetSwitch = ActivityCompat.requireViewById(this, R.id.quickBetSwitch)
        quickBetSwitch.isChecked = preferences.getBoolean("QUICK_BET", false)
        notificationPreferencesView = ActivityCompat.requireViewById(this, R.id.notificationPreferencesView)
        errorView = ActivityCompat.requireViewById(this, R.id.settingsError)
        progressView = ActivityCompat.requireViewById(this, R.id.settingsProgress)
        saveButton = ActivityCompat.requireViewById(this, R.id.settingsSaveButton)
        saveButton.setOnClickListener(SettingsDialogClickListener(this, 0))
        cancelButton = ActivityCompat.requireViewById(this, R.id.settingsCancelButton)
        cancelButton.setOnClickListener { finish() }
        // Nothing is saved before the server's settings are shown.
        setEditable(false)
        presenter.loadSettings()
    }

    /** Shows the server's [settings]: each notification channel's switch and the odds format. */
    fun showSettings(settings: NotificationPreferencesSaveAction.Choice) {
        val channels = listOf(settings.email, settings.sms, settings.socialMedia, settings.phone)
        channels.forEachIndexed { i, on -> (notificationPreferencesView.getChildAt(i) as CompoundButton).isChecked = on }
        oddsFormatSpinner.setSelection(OddsType.fromId(settings.oddsTypeId).serialNumber)
        progressView.visibility = View.GONE
        setEditable(true)
    }

    /** The settings could not be loaded. */
    fun showError() {
        progressView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
    }

    /** The server refused the save: the form can be changed and saved again. */
    fun showSaveError() {
        showError()
        saveButton.visibility = View.VISIBLE
        cancelButton.isEnabled = true
        setEditable(true)
    }

    private fun setEditable(editable: Boolean) {
        saveButton.isEnabled = editable
        notificationPreferencesView.enableViews(editable)
    }

    override fun onDestroy() {
        presenter.view = null
        super.onDestroy()
    }
}
