package com.evdavio.feature.account.securitysettings.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.composables.SecuritySettingsScreen

/** Hosts the security settings screen; its back arrow goes back as the system back does. */
class SecuritySettingsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SecuritySettingsScreen(navigateBack = { onBackPressedDispatcher.onBackPressed() })
        }
    }
}
