package com.evdavio.feature.account.ui.presentation.activities

import androidx.appcompat.app.AppCompatActivity

/** Shown once a new account is created. Thin for now: its content has no screen in the build yet. */
class RegistrationAccountCreatedActivity : AppCompatActivity()
