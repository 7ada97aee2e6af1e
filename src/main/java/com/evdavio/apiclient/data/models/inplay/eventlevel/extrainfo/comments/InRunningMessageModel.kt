package com.evdavio.apiclient.data.models.inplay.eventlevel.extrainfo.comments

/** One in-running message of an event. */
class InRunningMessageModel
