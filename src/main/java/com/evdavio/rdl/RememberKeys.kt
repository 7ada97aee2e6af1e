package com.evdavio.rdl

import app.navigation.AnalyticsTracker
import app.ui.messages.CustomNotification
import form.RDLSettingsRowViewModel
import javax.inject.Provider
import viewmodel.ViewModelFactory

/**
 * The deposit-limit (RDL) screens' injector, which the limits module registers at start: it hands
 * each screen (the RDL page, the settings row and its dialog) the view model factory of the RDL view models, the CTA [navigator] and the app's
 * [notification] messenger.
 */
class RememberKeys(private val navigator: AnalyticsTracker, private val notification: CustomNotification) {

    private val viewModelFactory = ViewModelFactory(
        mapOf(
            RdlViewModel::class.java to Provider { RdlViewModel() },
            RDLSettingsRowViewModel::class.java to Provider { RDLSettingsRowViewModel() },
        )
    )

    fun inject(fragment: RDLSettingsRowFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.settingsNavigator = navigator
    }

    fun inject(fragment: RDLPageFragment) {
        fragment.viewModelFactory = viewModelFactory
        fragment.notification = notification
    }

    fun inject(dialog: RDLSettingsRowFragment.SettingsDialogFragment) {
        dialog.viewModelFactory = viewModelFactory
        dialog.notification = notification
    }
}
