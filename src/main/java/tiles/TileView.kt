package tiles

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view of one tile. */
class TileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
