package com.evdavio.core.view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Spinner

/** A spinner with its title above it: a vertical column that the layout fills. */
class CustomSpinnerWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    /** The spinner under the title. */
    val spinner = Spinner(context).also { addView(it) }

    /** How many options the spinner has. */
    val count: Int
        get() = spinner.count

    fun setSelection(position: Int) = spinner.setSelection(position)
}
