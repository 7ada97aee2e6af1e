package com.evdavio.apiclient.data.models.widget

import com.evdavio.core.api.models.StatusBaseModel

/** The answer to a widget request: the widget's content. */
class WidgetBaseModel(val result: Result = Result()) : StatusBaseModel() {
    class Result(val payload: WidgetModel? = null)
}
