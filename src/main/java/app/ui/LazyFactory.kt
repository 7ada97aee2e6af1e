/*
 * Supplies one value per kind from the captured target: an item decoration, a messenger, a
 * dependency component, a bets adapter or a view model factory, or runs a refresh and returns
 * Unit. Branches that call a constructor build a new instance on every invoke, so a caller wanting
 * one shared instance must keep the first result itself.
 */
package app.ui

import app.actions.FragmentCallbacks
import app.contactus.di.ContactUsComponent
import app.di.bindings.CasinoModuleBindings
import velderio.definitions.FeatureDefinitions
import evtavio.PlacedBetsFormatter
import app.reflection.typequalifiers.ApiModule
import app.velderio.di3.VelderioComponent
import app.ui.messages.AndroidMessenger
import app.util.DensityHelper
import com.evdavio.commons.presentation.views.recyclerview.decorators.MarginItemDecoration
import com.evdavio.feature.account.ui.presentation.activities.BaseAccountActivity
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering.PlacedBetsAdapter
import com.evdavio.feature.velderio.R
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter
import com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel.EventLevelFragment
import com.evdavio.feature.cashier.ui.views.dialogs.CashierMenuDialog
import java.lang.ref.WeakReference

// Function0 that returns one of several values, chosen by [kind], for the captured [target].
public class LazyFactory(public val target: Any?, public val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? = when (kind) {
    // EventLevelFragment upcoming-events decoration
    0 -> with(target as EventLevelFragment) {
      // getDimension returns pixels as a float and toInt truncates, so 15.7 px gives a 15 px
      // margin.
      MarginItemDecoration(resources.getDimension(R.dimen.default_margin).toInt())
    }
    // The WeakReference lets the messenger hold the activity without keeping it from being garbage
    // collected.
    1 -> with(target as BaseAccountActivity) { AndroidMessenger(WeakReference(this)) }
    2 -> with(target as CasinoModuleBindings) {
      val module = casinoModule
      // fails on a missing module before the component is built
      module.javaClass
      ContactUsComponent(ApiModule(7), module)
    }
    3 -> with(target as PellaDexPresenter) {
      // Runs refresh for its effect alone; callers of this kind always receive Unit.
      refresh()
      Unit
    }
    // PlacedBetsFragment RecyclerView adapter
    4 -> with(target as PlacedBetsFragment) {
      // The locale is read once here, so the adapter uses the account locale in force when it is
      // created.
      val locale = accountManager.account.preferences.locale
      val illustrationLoader = imageLoader.value
      // Bus messages route back to the fragment, while bet-state updates and cashout requests go
      // to its view model, alongside a formatter and a FragmentCallbacks built with kind 5.
      PlacedBetsAdapter(
        locale, illustrationLoader,
        PlacedBetsAdapter.Callbacks(
          this::processEventBusMessage,
          viewModel::updateBetState,
          viewModel::requestCashout,
          PlacedBetsFormatter(this),
          FragmentCallbacks(this, 5),
        ),
        displaySettings,
      )
    }
    5 -> with(target as FeatureDefinitions) {
      val module = featureModule
      // fails on a missing module before the component is built
      module.javaClass
      VelderioComponent(DensityHelper(14), module)
    }
    // CashierMenuDialog view model factory
    else -> with(target as CashierMenuDialog) { vmFactory }
  }
}
