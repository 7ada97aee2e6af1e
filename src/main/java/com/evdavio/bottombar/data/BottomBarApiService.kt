package com.evdavio.bottombar.data

import com.evdavio.bottombar.data.model.BottomBarItem
import retrofit2.http.GET

/** The bottom bar's REST endpoints: its items, and the number of the customer's open bets. */
interface BottomBarApiService {

    @GET("navigation/bottom")
    suspend fun getItems(): List<BottomBarItem>

    @GET("evtavio/bets/open/count")
    suspend fun getOpenBetsCount(): OpenBetsCount

    class OpenBetsCount(val count: Int = 0)
}
