package com.evdavio.bettingapp.presentation.views.activities.main

import navitems.TopNavigationTab

/** The main screen as its presenter and view model see it. */
interface MainView {

    /** Tells the user that the app could not reach the server. */
    fun showNetworkErrorNotification()

    /** Shows [items] as the top navigation's tabs, in their order. */
    fun setTopNavigationItems(items: List<TopNavigationTab>)
}
