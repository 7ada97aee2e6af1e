package worldcup

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.ui.color.ColorResolver
import com.evdavio.bettingapp.R
import databinding.WorldcupRankBinding
import worldcupmodel.WorldCupRankItem

/** A row of the World Cup ranking; its arrow and background follow the row's expanded state. */
class WorldCupRankViewHolder(val binding: WorldcupRankBinding) : RecyclerView.ViewHolder(binding.root) {

    val context: Context get() = itemView.context

    /** A plain row's background: the expanded or the collapsed one. */
    fun backgroundFor(item: WorldCupRankItem): Drawable? =
        ColorResolver.getDrawable(context, if (item.expanded) R.drawable.worldcup_rank_expanded else R.drawable.worldcup_rank_collapsed)

    companion object {
        @JvmStatic
        fun arrowIconFor(item: WorldCupRankItem): Int =
            if (item.expanded) android.R.drawable.arrow_up_float else android.R.drawable.arrow_down_float
    }
}
