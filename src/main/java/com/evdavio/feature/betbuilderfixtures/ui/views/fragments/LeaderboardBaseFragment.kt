package com.evdavio.feature.betbuilderfixtures.ui.views.fragments

import androidx.fragment.app.Fragment

/** A leaderboard screen that its retry asks to [reload] the board. */
abstract class LeaderboardBaseFragment : Fragment() {

    /** Fetches the leaderboard again. */
    abstract fun reload()

    companion object {
        /** The tab a leaderboard opens on. */
        const val DEFAULT_POSITION: Int = 0
    }
}
