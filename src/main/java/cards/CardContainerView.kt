package cards

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view the cards are laid out in; its card spacing is a dimension of its context's resources. */
class CardContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
