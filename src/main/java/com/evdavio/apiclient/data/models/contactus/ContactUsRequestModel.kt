package com.evdavio.apiclient.data.models.contactus

/**
 * A call-back request: the query, who to call and the time window (hours and minutes).
 */
class ContactUsRequestModel(
    val detailsOfQuery: String?,
    val mobile: String?,
    val name: String?,
    val fromHour: Int,
    val fromMinute: Int,
    val toHour: Int,
    val toMinute: Int,
)
