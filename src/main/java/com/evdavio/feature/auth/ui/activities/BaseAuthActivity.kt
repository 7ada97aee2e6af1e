package com.evdavio.feature.auth.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** The auth screens' base: [isBackPressAllowed] says whether the back key may leave the screen. */
open class BaseAuthActivity : AppCompatActivity() {
    var isBackPressAllowed = true
}
