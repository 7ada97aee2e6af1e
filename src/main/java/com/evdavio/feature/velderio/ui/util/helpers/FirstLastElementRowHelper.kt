package com.evdavio.feature.velderio.ui.util.helpers

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import couponrows.FirstLastElementRow

/** Rounds the top corners of a card's first row and the bottom corners of its last, so the rows read as one card. */
class FirstLastElementRowHelper(private val cornerRadius: Float) {

    fun bindFirstLastElement(view: View, row: FirstLastElementRow) {
        val top = row.topElement
        val bottom = row.bottomElement
        view.clipToOutline = top || bottom
        view.outlineProvider = if (!top && !bottom) ViewOutlineProvider.BACKGROUND else RoundedEnds(top, bottom)
    }

    private inner class RoundedEnds(private val top: Boolean, private val bottom: Boolean) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius = cornerRadius.toInt()
            // An end that is not rounded is pushed outside the view, where the clip does not show its corners.
            outline.setRoundRect(
                0,
                if (top) 0 else -radius,
                view.width,
                if (bottom) view.height else view.height + radius,
                cornerRadius,
            )
        }
    }
}
