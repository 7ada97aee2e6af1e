package com.evdavio.apiclient.data.models.widget

/** The content of an in-play widget. */
class BraraTroWidgetModel : WidgetModel()
