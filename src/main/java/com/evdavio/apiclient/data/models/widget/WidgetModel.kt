package com.evdavio.apiclient.data.models.widget

/** One component of a content page, handed as is to the component fragment that renders it. */
open class WidgetModel
