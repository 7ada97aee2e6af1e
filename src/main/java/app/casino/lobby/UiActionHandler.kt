/*
 * Packs many unrelated UI reactions into one function object. `variant` picks the branch, and both
 * `target` and the argument are cast to what that branch needs, so a mismatched pairing throws
 * ClassCastException. Variants 1 and 9 return a value; every other branch changes a view,
 * fragment, activity or function target and returns Unit.
 */
package app.casino.lobby

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.evtavio.state.PlacedBetsState
import com.evdavio.bettingapp.R
import utils.CountryFormatter
import app.referral.ui.RowItem
import registration.form.PhoneNumberViewHolder
import app.search.chips.SearchChipsFragment
import app.search.listeners.ChipClickListener
import app.search.listeners.ChipCloseListener
import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.apiclient.data.models.inplay.eventlevel.ui.ComponentStateModel
import com.evdavio.bettingapp.BvApplicationBase
import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupFragment
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.location.ui.presentation.activity.LocationActivity
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering.PlacedBetsAdapter
import com.evdavio.feature.ratetheapp.ui.RateTheAppEvent
import com.google.android.material.chip.Chip
import com.lamudi.phonefield.Country
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

// Shared UI callback; `variant` selects which behaviour `invoke` runs.
class UiActionHandler(val target: Any?, val variant: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (variant) {
        0 -> {
            val disposable = o as Disposable?
            disposable!!.addTo((target as DisposableHolder).disposables)
            Unit
        }
        1 -> {
            val country = o as Country
            (target as CharSequence).startsWith(CountryFormatter.format(country))
        }
        2 -> {
            val canSkip = o as Boolean
            val fragment = target as PinSetupFragment
            // Exactly one of the skip and logout buttons is visible at a time.
            val skipButton = fragment.binding.skipButton
            skipButton.visibility = if (canSkip) View.VISIBLE else View.GONE
            val logoutButton = fragment.binding.logoutButton
            logoutButton.visibility = if (canSkip) View.GONE else View.VISIBLE
            // Changing a PIN takes precedence over the other texts. Otherwise isChangingPin=false
            // with canSkip=false gives pin_setup_description_required, and canSkip=true gives the
            // plain description.
            fragment.binding.descriptionText.setText(
                if (fragment.isChangingPin) R.string.pin_setup_description_change
                else if (!canSkip) R.string.pin_setup_description_required
                else R.string.pin_setup_description
            )
            Unit
        }
        3 -> {
            (target as (Any?) -> Any?).invoke(RateTheAppEvent.RatingSelected)
            Unit
        }
        4 -> {
            // The flag is accepted without further handling.
            o as FeatureFlag
            target as BvApplicationBase
            Unit
        }
        5 -> {
            val model = o as RegistrationTranslationsModel
            val holder = target as PhoneNumberViewHolder
            // Falls back to the bundled string resource when the key has no translation.
            holder.numberEditText.inputLayout.hint =
                model.getTranslationForKeyCodeOrNull("javascript.account_form.mobile_number")
                    ?: holder.itemView.context.getString(R.string.registration_mobile_number)
            Unit
        }
        6 -> {
            val scope = o as LazyListScope
            val list = target as List<Any?>
            // Emits one RowItem per element of target, in list order.
            scope.items(list) { item -> RowItem(item) }
            Unit
        }
        7 -> {
            val state = o as PlacedBetsState?
            val fragment = target as PlacedBetsFragment
            // With the item animator removed, changes applied by submitState show without
            // RecyclerView item animations. A null state throws at `!!`.
            fragment.binding.recyclerView.itemAnimator = null
            val adapter: PlacedBetsAdapter = fragment.placedBetsAdapter
            adapter.submitState(state!!)
            Unit
        }
        8 -> {
            val terms = o as List<String>?
            val fragment = target as SearchChipsFragment
            // Clearing first keeps the group equal to the current terms. An empty list leaves no
            // chips, a null list throws, and each duplicate term gets its own chip.
            fragment.binding.chipsContainer.chipGroup.removeAllViews()
            for (term in terms!!) {
                val view = fragment.layoutInflater.inflate(R.layout.search_chip, fragment.binding.chipsContainer.chipGroup, false)
                val chip = view as Chip
                chip.id = View.generateViewId()
                chip.text = term
                chip.isCheckable = false
                // Both listeners are built with this chip's own term rather than with a shared
                // value.
                chip.setOnCloseIconClickListener(ChipCloseListener(1, fragment, term))
                chip.setOnClickListener(ChipClickListener(1, fragment, term))
                fragment.binding.chipsContainer.chipGroup.addView(chip)
            }
            Unit
        }
        // Returns a copy whose url is replaced by target, which may be null, and leaves the
        // original model unchanged.
        9 -> (o as ComponentStateModel).copy(url = target as String?)
        else -> {
            // Requests fine and coarse location together through the activity's launcher.
            val permissions = arrayOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            (target as LocationActivity).permissionLauncher.launch(permissions)
            Unit
        }
    }
}
