package com.evdavio.apiclient.data.models.inplay.eventlevel

/**
 * One coupon of an event's page: the component it comes from ([componentKey], also its
 * [couponId]), the pills it shows, whether it has a header and a search box, whether it opens
 * expanded, how many outcome rows it shows before "show more" (0: no limit), and its markets.
 */
data class EventLevelCouponModel(
    val componentKey: String = "",
    val pillsKeys: List<String> = emptyList(),
    val showHeader: Boolean = false,
    val showSearch: Boolean = false,
    val isOpenByDefault: Boolean = false,
    val outcomeLimit: Int = 0,
    val markets: List<MarketResultModel?>? = null,
) {
    val couponId: String
        get() = componentKey
}
