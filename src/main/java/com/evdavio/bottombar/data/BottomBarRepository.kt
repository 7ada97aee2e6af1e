package com.evdavio.bottombar.data

import com.evdavio.bottombar.data.model.BottomBarItem
import kotlinx.coroutines.flow.Flow

/**
 * The bottom bar's data: its items, the signed-in user's open bets count and the changes pushed to it.
 */
interface BottomBarRepository {
    suspend fun getItems(): Result<List<BottomBarItem>>

    suspend fun getOpenBetsCount(): Result<Int>

    /** Each value is a change (positive or negative) to add to the count. */
    fun flowOpenBetsCountUpdates(userId: String): Flow<Int>
}
