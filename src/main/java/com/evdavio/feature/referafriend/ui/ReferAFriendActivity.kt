/*
 * Shows the refer-a-friend screen over a QrCodeViewModel built from the app's Retrofit service and
 * the application, and finishes the activity once the view model reports closed.
 */
package com.evdavio.feature.referafriend.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.referafriend.ui.QrCodeViewModel
import app.referafriend.ui.RAFScreen
import com.evdavio.apiclient.data.services.referafriend.RafApiService
import com.evdavio.core.api.API

/** Refer a friend (first version): the screen (app.referafriend.ui.RafScreenKt) over the app's API; back closes it. */
class ReferAFriendActivity : AppCompatActivity() {
    /**
     * The factory runs only when no view model is kept for this activity, so configuration changes
     * reuse the existing one.
     */
    private val viewModel by viewModels<QrCodeViewModel> {
        viewModelFactory { initializer { QrCodeViewModel(API.retrofit.create(RafApiService::class.java), application) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Keyed on Unit, the effect calls finish once rather than on every recomposition while
            // closed stays true.
            if (viewModel.closed.value) LaunchedEffect(Unit) { finish() }
            RAFScreen(viewModel)
        }
    }
}
