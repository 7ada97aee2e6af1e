package com.evdavio.feature.account.ui.presentation.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * The account settings (odds format, quick bet, notifications, price and line changes). Thin for
 * now: it keeps the odds-format spinner's chosen position.
 */
class SettingsActivity : AppCompatActivity() {

    /** The odds-format spinner's chosen position. */
    @JvmField
    var selectedPosition = 0
}
