package app.amount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * An amount field: its container is marked active while the field is in use, and the amount row
 * and the error row under it show with it.
 */
class AmountInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding: AmountInputBinding = AmountInputBinding.inflate(LayoutInflater.from(context), this, true)
}
