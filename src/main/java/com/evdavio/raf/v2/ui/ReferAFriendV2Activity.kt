package com.evdavio.raf.v2.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.referral.ui.RafScreen
import app.referral.ui.SortingScreen

/**
 * Refer a friend, second version: the campaign (app.referral.ui.RafScreen), whose title becomes the
 * screen's title, and from its "see all" the list of every referral (app.referral.ui.SortingScreen).
 */
class ReferAFriendV2Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "raf") {
                composable("raf") {
                    RafScreen(onUpdateToolbarTitle = ::setTitle, onSeeAllReferrals = { navController.navigate("raf/referrals") })
                }
                composable("raf/referrals") { SortingScreen() }
            }
        }
    }
}
