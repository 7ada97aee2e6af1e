package com.evdavio.feature.auth.ui.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.ui.state.ChangePasswordScreen

/** The change-password screen's activity: the change-password form, closed by its back or a change the server took. */
class ChangePasswordActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ChangePasswordScreen(onBackPressed = ::finish, onChangePasswordSuccess = ::finish) }
    }
}
