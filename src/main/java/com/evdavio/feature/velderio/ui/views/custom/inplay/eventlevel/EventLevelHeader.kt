package com.evdavio.feature.velderio.ui.views.custom.inplay.eventlevel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The header view of an in-play event's page; its child views are looked up by id. */
class EventLevelHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
