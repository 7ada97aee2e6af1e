package adapters

import androidx.recyclerview.widget.RecyclerView

/** A list's adapter over its items; a row's holder reads its item back by its position. */
abstract class ListItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<Any>()

    fun getItem(position: Int): Any? = items.getOrNull(position)

    override fun getItemCount() = items.size
}
