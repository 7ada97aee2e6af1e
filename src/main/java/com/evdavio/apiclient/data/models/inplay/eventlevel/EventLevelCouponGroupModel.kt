package com.evdavio.apiclient.data.models.inplay.eventlevel

/** A group of an event page's coupons, as its list holds them. */
class EventLevelCouponGroupModel
