package com.evdavio.commons.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** A text that shows [collapsedLines] lines until tapped, then all of it; a second tap folds it again. */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var collapsedLines = 3
        set(value) {
            field = value
            if (!isExpanded) maxLines = value
        }
    var isExpanded = false
        private set

    init {
        maxLines = collapsedLines
    }

    fun toggle() {
        isExpanded = !isExpanded
        maxLines = if (isExpanded) Int.MAX_VALUE else collapsedLines
    }

    companion object {
        /** A tap on [text] unfolds or folds it, then goes on to the screen's own [listener] with the tapped [view]. */
        @JvmStatic
        fun handleClick(listener: View.OnClickListener, text: ExpandableTextView, view: View) {
            text.toggle()
            listener.onClick(view)
        }
    }
}
