package com.evdavio.core.view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A spinner with its title above it: a vertical column that the layout fills. */
class CustomSpinnerWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
