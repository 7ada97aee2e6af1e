/*
 * Abstract DialogFragment base whose view teardown defers entirely to the superclass.
 */
package app.fragment

import androidx.fragment.app.DialogFragment

abstract class WatchedFragment : DialogFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
