package com.evdavio.feature.auth.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** The change-password screen's activity. */
class ChangePasswordActivity : AppCompatActivity()
