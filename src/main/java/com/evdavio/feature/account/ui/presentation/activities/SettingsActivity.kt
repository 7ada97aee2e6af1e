package com.evdavio.feature.account.ui.presentation.activities

import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import app.init.AppContext
import app.ui.listeners3.ActionClickListener
import app.ui.listeners3.SettingsSpinnerListener
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.ui.presentation.presenters.SettingsPresenter
import com.evdavio.feature.account.ui.presentation.views.custom.NotificationPreferencesView
import session.BalanceSource

/**
 * The account settings (odds format, quick bet, notifications, price and line changes). Thin for
 * now: its odds-format spinner, whose chosen position it keeps, and the accept-price-changes switch.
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

    /** The save and cancel buttons, the progress shown while saving, and the quick-bet switch. */
    lateinit var saveButton: View
    lateinit var cancelButton: View
    lateinit var progressView: View
    lateinit var quickBetSwitch: SwitchCompat

    /** The notification channels' switches. */
    lateinit var notificationPreferencesView: NotificationPreferencesView

    /** The app's key-value store, where the odds format and quick bet are kept. */
    val preferences: BalanceSource by lazy { (application as AppContext).resolve(BalanceSource::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        presenter = SettingsPresenter((application as AppContext).component().accountManagerProxy())
        presenter.view = this
        priceChangesSwitch = ActivityCompat.requireViewById(this, R.id.priceChangesSwitch)
        priceChangesSwitch.setOnClickListener(ActionClickListener(this, 0))
        ActivityCompat.requireViewById<Spinner>(this, R.id.oddsFormatSpinner).onItemSelectedListener = SettingsSpinnerListener(this)
    }

    override fun onDestroy() {
        presenter.view = null
        super.onDestroy()
    }
}
