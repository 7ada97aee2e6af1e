/*
 * Holds a placed-bet info row's binding, image loader, fragment event processor and formatter. It
 * subclasses RecyclerView.ViewHolder directly, using the binding's rootView, and declares no bind.
 */
package fg

import app.evtavio.databinding.PlacedBetsBinding
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import evtavio.PlacedBetsFormatter

class PlacedBetInfoViewHolder(
	val binding: PlacedBetsBinding,
	val imageLoader: ImageLoader,
	@JvmField val eventProcessor: PlacedBetsFragment.EventProcessor,
	val showInfoDialog: PlacedBetsFormatter,
) : RecyclerView.ViewHolder(binding.rootView)
