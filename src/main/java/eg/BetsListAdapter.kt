package eg

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import m8.BetLeg

/** The legs of one placed bet, a row each: the selection, then the market and event it belongs to. */
class BetsListAdapter(val imageLoader: ImageLoader) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<BetLeg> = ArrayList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val leg = items[position]
        (holder.itemView as TextView).text = (listOf(leg.outcomeDescription) + leg.descriptions).joinToString("\n")
    }
}
