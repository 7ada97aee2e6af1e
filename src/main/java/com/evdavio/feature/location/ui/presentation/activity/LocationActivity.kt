package com.evdavio.feature.location.ui.presentation.activity

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.casino.lobby.UiActionHandler

/**
 * Asks for the device location: on start it requests fine and coarse location (UiActionHandler's
 * default kind), then closes with RESULT_OK when either is granted.
 */
class LocationActivity : AppCompatActivity() {

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        setResult(if (true in granted.values) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    /** Opens the location settings; back from them, the permissions are asked for again. */
    val locationProviderResolverLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        UiActionHandler(this, -1).invoke(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) UiActionHandler(this, -1).invoke(null)
    }
}
