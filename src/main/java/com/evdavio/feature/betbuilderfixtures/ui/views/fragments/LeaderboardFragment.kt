package com.evdavio.feature.betbuilderfixtures.ui.views.fragments

import androidx.fragment.app.Fragment
import com.evdavio.core.bus.Bus

/** The World Cup leaderboard screen; its rows post their clicks on the app's [bus]. */
class LeaderboardFragment : Fragment() {
    val bus: Bus = Bus.getInstance()

    companion object
}
