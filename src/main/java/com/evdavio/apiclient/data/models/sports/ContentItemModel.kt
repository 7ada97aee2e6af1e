package com.evdavio.apiclient.data.models.sports

import com.evdavio.apiclient.data.models.widget.WidgetModel

/** One item of a widget's content, carrying the widget to show. */
class ContentItemModel(val payload: WidgetModel? = null)
