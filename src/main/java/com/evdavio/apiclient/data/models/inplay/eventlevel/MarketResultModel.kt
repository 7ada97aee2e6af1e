package com.evdavio.apiclient.data.models.inplay.eventlevel

/**
 * A market of an event's page as the event-level coupons get it; the scorecast coupon passes it on
 * with the outcome that is added to the bet slip. [status] is the market's state code.
 */
class MarketResultModel(val status: Int = 0)
