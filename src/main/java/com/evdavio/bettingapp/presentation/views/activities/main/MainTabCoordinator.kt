package com.evdavio.bettingapp.presentation.views.activities.main

import android.view.View

/** Coordinates the main screen's tabs; [handleTabClick] takes a tap on one. */
class MainTabCoordinator {
    companion object {
        /** A tap on tab [view] of [coordinator]. */
        @JvmStatic
        fun handleTabClick(coordinator: MainTabCoordinator, view: View) {
        }
    }
}
