package imageviewholders

import android.view.View
import android.widget.ImageView
import app.ui.adapter.BaseViewHolder
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.core.bus.Bus
import pelladex.ui.RowClickListener

/** An image row, its view the picture; a tap posts the row's media (a MediaUri) on [bus]. */
class ImageRowViewHolder(
    itemView: View,
    val bus: Bus,
    private val imageLoader: ImageLoader,
) : BaseViewHolder<ImageRow>(itemView) {

    override fun onBindView(item: ImageRow) {
        setItem(item)
        imageLoader.loadImage(itemView as ImageView, item.media.uri)
        itemView.setOnClickListener(RowClickListener(this, 1))
    }
}
