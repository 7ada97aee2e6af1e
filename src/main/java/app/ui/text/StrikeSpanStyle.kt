package app.ui.text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.annotation.ColorInt

/** Strikes the spanned text through and draws it in [color] (an odds value that has been replaced). */
class StrikeSpanStyle(@ColorInt private val color: Int) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint) {
        paint.isStrikeThruText = true
        paint.color = color
    }
}
