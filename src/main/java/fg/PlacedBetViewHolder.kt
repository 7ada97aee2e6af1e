/*
 * Renders one placed bet as a result icon and colour strip, a cashout view, an info button, a
 * header with overall odds for multi-bet entries, and a nested list of the individual bets. bind
 * chooses the result visuals through bindIndicators and sends cashout and info taps to the actions
 * object. It then refills the nested adapter, which is built once per holder in init.
 */
package fg

import com.evdavio.bettingapp.R
import viewutils.hide
import viewutils.show
import Rf.PlacedBetBinding
import Wf.PlacedBetModel
import Xf.BetState
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.commons.presentation.views.recyclerview.decorators.MarginItemDecoration
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering.PlacedBetsAdapter
import com.evdavio.feature.oddconverter.domain.OddConverter
import eg.BetsListAdapter
import kotlin.NoWhenBranchMatchedException

class PlacedBetViewHolder(
	binding: PlacedBetBinding,
	val currencyIsoCode: String,
	val imageLoader: ImageLoader,
	val actions: PlacedBetsAdapter.Actions,
) : BindingViewHolder<PlacedBetModel, PlacedBetBinding>(binding) {

	/** The screen's callbacks for what the row reports besides its taps. */
	val callbacks: PlacedBetsAdapter.Callbacks
		get() = actions.callbacks

	/**
	 * Lazy, but init forces it at once, so each holder has one nested adapter that every bind
	 * refills.
	 */
	val betsAdapter = lazy {
		BetsListAdapter(
			imageLoader = imageLoader,
		)
	}

	/**
	 * The nested list has animations turned off and gets a top margin, read from a dimension
	 * resource, between its bets.
	 */
	init {
		binding.evtaVioBetsList.apply {
			adapter = betsAdapter.value
			itemAnimator = null
			addItemDecoration(
				MarginItemDecoration(
					top = resources.getDimensionPixelSize(2131166179),
				),
			)
		}
	}

	override fun bind(model: PlacedBetModel) {
		val bet = model.bet
		val status = bet.result
		val evtavioState = model.useAlternativeIcon
		// icon and colour are picked by the result's ordinal
		when (status.ordinal) {
			// Ordinals 0 and 10 show no result and hide both icon and strip; any ordinal above 10
			// throws.
			0, 10 -> bindIndicators(null, null)
			1 -> bindIndicators(R.drawable.ic_bet_result_lost, R.color.bet_result_lost)
			2 -> bindIndicators(R.drawable.ic_bet_result_won, R.color.bet_result_won)
			3 -> {
				// When useAlternativeIcon is set, void and push results use their alternate
				// drawables, and the colour stays neutral.
				if (evtavioState) {
					bindIndicators(R.drawable.ic_bet_result_void_alt, R.color.bet_result_neutral)
				} else {
					bindIndicators(R.drawable.ic_bet_result_void, R.color.bet_result_neutral)
				}
			}
			4 -> bindIndicators(R.drawable.ic_bet_result_half_lost, R.color.bet_result_lost)
			5 -> {
				if (evtavioState) {
					bindIndicators(R.drawable.ic_bet_result_push_alt, R.color.bet_result_neutral)
				} else {
					bindIndicators(R.drawable.ic_bet_result_push, R.color.bet_result_neutral)
				}
			}
			6 -> bindIndicators(R.drawable.ic_bet_result_cashed_out, R.color.bet_result_neutral)
			7 -> bindIndicators(R.drawable.ic_bet_result_push_lost, R.color.bet_result_lost)
			8 -> bindIndicators(R.drawable.ic_bet_result_partial_cashed_out, R.color.bet_result_neutral)
			9 -> bindIndicators(R.drawable.ic_bet_result_push_won, R.color.bet_result_won)
			else -> throw NoWhenBranchMatchedException()
		}

		// render cashout
		binding.evtaVioCashoutView.render(
			bet,
			currencyIsoCode,
			{ actions.onCashoutClick(model) },
			{ actions.onCashoutConfirm(model) },
			actions.showInfoDialog,
		)

		// render [i] icon
		val showInfoIcon = bet.state !is BetState.Inactive && bet.details.labels?.betSource != "SyreVik"
		binding.evtaVioInfoButton.apply {
			val cashoutOffer = bet.cashoutOffer
			// The button appears only for a bet that is not inactive, whose betSource label
			// differs from the listed string, and that carries a cashout offer; otherwise it is
			// hidden.
			if (showInfoIcon && cashoutOffer != null) {
				setOnClickListener {
					actions.onInfoClick(cashoutOffer)
				}
				show()
			} else {
				hide()
			}
		}

		// render singleOdd||parlayOdds view
		val betsList = model.bets
		// Only a multi-bet entry shows the header, with the bet's overall odds converted for
		// display and no previous odds; a single bet hides both header and underline.
		if (betsList.size > 1) {
			binding.evtaVioBetOdds.apply {
				setOdds(OddConverter.convertOdds(bet.details.odds?.value), false, false)
				setWasOdds(null)
			}
			binding.evtaVioBetHeaderContainer.show()
			binding.evtaVioMultipleBetHeaderUnderline.show()
		} else {
			binding.evtaVioBetHeaderContainer.hide()
			binding.evtaVioMultipleBetHeaderUnderline.hide()
		}

		binding.evtaVioBetTitle.text = model.title

		// render bets
		betsAdapter.value.apply {
			// The removal of the old count is reported before the insertion of the new one, so
			// going from 3 rows to 2 reports remove (0, 3) and then insert (0, 2).
			val prevListSize = items.size
			items.clear()
			notifyItemRangeRemoved(0, prevListSize)
			items.addAll(betsList)
			notifyItemRangeInserted(0, items.size)
		}
	}

	/**
	 * Shows each view with the given drawable or colour resource, or hides it when that argument
	 * is null.
	 */
	fun bindIndicators(@DrawableRes start: Int?, @ColorRes end: Int?) {
		binding.evtaVioResultIcon.apply {
			if (start != null) {
				show()
				setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, start))
			} else {
				hide()
			}
		}
		binding.evtaVioResultIndicator.apply {
			if (end != null) {
				show()
				setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, end))
			} else {
				hide()
			}
		}
	}
}
