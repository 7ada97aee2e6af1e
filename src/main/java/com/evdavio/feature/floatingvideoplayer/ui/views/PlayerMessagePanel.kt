package com.evdavio.feature.floatingvideoplayer.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import fentadex.message.MessagePanelContent

/** The panel laid over the player's place that tells why no video shows (a failed or missing stream). */
class PlayerMessagePanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setMessage(content: MessagePanelContent) {
        messageView.setText(content.message)
    }
}
