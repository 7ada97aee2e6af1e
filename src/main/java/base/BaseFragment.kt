package base

import android.view.View
import androidx.fragment.app.Fragment

/**
 * A screen that shows data from the server: [errorView] stands in for the data while a request
 * has failed, and [requestDataFromServer] asks for it again.
 */
abstract class BaseFragment : Fragment() {

    lateinit var errorView: View

    abstract fun requestDataFromServer()
}
