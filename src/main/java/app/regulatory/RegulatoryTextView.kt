package app.regulatory

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The bar that shows the regulator's notice; its content is inflated into it. */
class RegulatoryTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
