package com.evdavio.bettingapp.presentation.views.activities.main

import android.view.View
import app.navigation.AnalyticsTracker
import com.evdavio.commons.domain.models.Product
import navitems.TopNavigationTab

/** Coordinates the main screen's tabs: a tab's tap ([handleTabClick]) hands its call to action to [navigator]. */
class MainTabCoordinator(val navigator: AnalyticsTracker) {
    companion object {
        /** A tap on tab [view] of [coordinator]: the tab the view shows runs its call to action, when it has one. */
        @JvmStatic
        fun handleTabClick(coordinator: MainTabCoordinator, view: View) {
            (view.tag as? TopNavigationTab)?.cta?.let(coordinator.navigator::navigate)
        }

        /** The products that the top tabs can belong to: the main screen's sections. */
        @JvmStatic
        fun getTopLevelNavProductList(): List<Product> = Product.entries
    }
}
