package app.fragment

import androidx.fragment.app.l_2

abstract class WatchedFragment : l_2() {

    /**
     * Only delegates to the superclass implementation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
