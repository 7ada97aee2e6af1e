package com.evdavio.core.view.shimmer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The loading placeholder shown while a list's content comes: a frame around the skeleton rows that the layout puts in it. */
open class BVShimmer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
