package com.evdavio.feature.auth.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** The two-factor and PIN settings. Thin for now: its sections have no screen in the build yet. */
class TwoFASettingsActivity : AppCompatActivity()
