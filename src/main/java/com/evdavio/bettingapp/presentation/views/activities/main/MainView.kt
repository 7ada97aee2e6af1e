package com.evdavio.bettingapp.presentation.views.activities.main

/** The main screen as its presenter and view model see it. */
interface MainView {

    /** Tells the user that the app could not reach the server. */
    fun showNetworkErrorNotification()
}
