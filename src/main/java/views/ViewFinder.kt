package views

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty

/** Properties that read a view by id: a holder's from its item view, a fragment's from its current view. */
object ViewFinder {

    fun <V : View> bindView(holder: RecyclerView.ViewHolder, id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        ReadOnlyProperty { _, property -> find(holder.itemView, id, property.name) }

    fun <V : View> bindView(fragment: Fragment, id: Int): ReadOnlyProperty<Fragment, V> =
        ReadOnlyProperty { _, property -> find(fragment.requireView(), id, property.name) }

    private fun <V : View> find(root: View, id: Int, name: String): V =
        root.findViewById(id) ?: throw IllegalStateException("View ID $id for '$name' not found.")
}
