package com.evdavio.feature.account.myaccount.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.composables.ActionFunction0Dispatch
import feature.myaccount.ui.MyAccountScreen

/** Hosts the my-account screen; its back action goes back as the system back does. */
class MyAccountActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MyAccountScreen(navigateBack = { ActionFunction0Dispatch(this, 8)() }) }
    }
}
