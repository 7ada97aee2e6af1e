package base

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A screen that shows data from the server: [errorView] stands in for the data while a request
 * has failed, and [requestDataFromServer] asks for it again. [rootView] is the view that the screen
 * inflates, [bindViews] looks up the views it keeps, and [eventHandler] takes the screen's events
 * ([T]) once its host sets it.
 */
abstract class BaseFragment<T> : Fragment() {

    lateinit var errorView: View

    lateinit var rootView: View

    @JvmField var eventHandler: T? = null

    /** The host's handler for the screen's calls to action; null until the host sets it. */
    @JvmField var ctaHandler: inbox.CtaHandler? = null

    open fun requestDataFromServer() = Unit

    open fun bindViews() = Unit
}
