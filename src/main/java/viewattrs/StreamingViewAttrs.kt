package viewattrs

import com.evdavio.bettingapp.R

/** The styled attributes a StreamingView reads from its layout: index 0 is autoStart. */
object StreamingViewAttrs {
    @JvmField
    val ATTRS: IntArray = R.styleable.StreamingView
}
