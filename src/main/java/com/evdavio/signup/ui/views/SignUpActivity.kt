package com.evdavio.signup.ui.views

import androidx.appcompat.app.AppCompatActivity

/** The new sign-up journey. Thin for now: its screen (app.signup.ui.SignUpScreen) is not in the build yet. */
class SignUpActivity : AppCompatActivity()
