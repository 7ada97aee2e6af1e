package app.jalvedor.ui

import android.view.View
import com.evdavio.core.bus.Bus

/** A bet-builder selection on the bet slip: its each-way [toggleButton], whose taps go out on [bus]. */
class PellaDexSelectionPresenter(val bus: Bus, val toggleButton: View)
