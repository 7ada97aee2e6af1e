package com.evdavio.feature.account.ui.presentation.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import app.init.AppContext
import app.ui.listeners3.ActionClickListener
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.ui.presentation.presenters.SettingsPresenter

/**
 * The account settings (odds format, quick bet, notifications, price and line changes). Thin for
 * now: it keeps the odds-format spinner's chosen position and the accept-price-changes switch.
 */
class SettingsActivity : AppCompatActivity() {

    /** The odds-format spinner's chosen position. */
    @JvmField
    var selectedPosition = 0

    lateinit var presenter: SettingsPresenter

    lateinit var priceChangesSwitch: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        presenter = SettingsPresenter((application as AppContext).component().accountManagerProxy())
        presenter.view = this
        priceChangesSwitch = ActivityCompat.requireViewById(this, R.id.priceChangesSwitch)
        priceChangesSwitch.setOnClickListener(ActionClickListener(this, 0))
    }

    override fun onDestroy() {
        presenter.view = null
        super.onDestroy()
    }
}
