/*
 * Handles clicks for several screens through one View.OnClickListener. The click action depends on
 * actionType, and listener is cast to the type that action needs. Types 0–5 each do a single call:
 * save a checkbox state, run a callback, open a spinner, dispatch a close event, or hand the click
 * to one of two fragments. Every other value toggles a game's favourite flag and updates its icon,
 * either by animation or directly.
 */
package app.pelladex.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import animation.ImageViewAnimations
import app.dispatch.UiTaskRunnable
import com.evdavio.core.view.input.CustomSpinnerWithTitleView
import com.evdavio.feature.account.ui.presentation.views.fragments.AccountDetailsFragment
import com.evdavio.feature.account.ui.presentation.views.fragments.address.KYCUpdateAddressFragment
import com.evdavio.feature.casino.ui.views.recyclerview.holders.FavouritableViewHolder
import events.CloseEvent
import gameitems.GameItem
import games.GameItemEvent
import prefs.PreferencesStore
import screens.EventHolder
import ui.ClickCallbackHolder

/**
 * Click listener shared by several screens; [actionType] selects what a click on [listener]'s view does.
 */
class ActionClickListener2(val listener: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // Stores the box's state after the click, so a checked box saves true under the
                // fixed preference key.
                val checked = (view as AppCompatCheckBox).isChecked
                (listener as PreferencesStore).putBoolean("PREFERENCES_PELLADEX_DONT_SHOW_TUTORIAL", checked)
            }

            // The callback is optional; a null onClick makes the click do nothing.
            1 -> {
                (listener as ClickCallbackHolder).onClick?.invoke()
            }

            2 -> {
                val spinnerView = listener as CustomSpinnerWithTitleView
                // A disabled spinner ignores the click instead of opening its list.
                if (spinnerView.spinner.isEnabled) {
                    spinnerView.spinner.performClick()
                }
            }

            3 -> {
                (listener as EventHolder).dispatcher.dispatch(CloseEvent)
            }

            4 -> {
                AccountDetailsFragment.onViewClicked(listener as AccountDetailsFragment, view)
            }

            5 -> {
                KYCUpdateAddressFragment.onViewClicked(listener as KYCUpdateAddressFragment, view)
            }

            else -> {
                val holder = listener as FavouritableViewHolder
                // The event is emitted before the flag below is flipped, holding the same GameItem
                // that is then changed.
                holder.itemEvents.tryEmit(
                    GameItemEvent(holder.item as GameItem, GameItemEvent.Type.FAVOURITE_SWITCH)
                )
                val game = (holder.item as GameItem).game
                // Comparing with true treats null as not favourite. Null and false become true,
                // and true becomes false.
                game.isFavourite = (holder.item as GameItem).game.isFavourite != true
                if ((holder.item as GameItem).game.isFavourite == true) {
                    // Newly favourited items play the animation now and post UiTaskRunnable with
                    // code 5 to the main thread 1200 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(UiTaskRunnable(holder, 5), 1200L)
                    ImageViewAnimations.play(holder.favouriteAnimationView)
                } else {
                    // Unfavouriting sets the icon and background resources at once, with no
                    // animation.
                    holder.favouriteIcon.setImageResource(2131232439)
                    holder.favouriteIcon.setBackgroundResource(2131231214)
                }
            }
        }
    }

}
