/*
 * A no-argument callback that chooses one of eleven branches by the integer kind and casts the
 * stored target to the type that branch expects. Each branch either runs a side effect and returns
 * Unit, or builds an object and returns it. The kind and the target must be created as a matching
 * pair, because a mismatched target throws ClassCastException only when the callback is invoked.
 * Any kind outside 0..9 falls through to the CashierGuideOptionsDialog branch.
 */
package app.callbacks2

import app.adapters.ApiProviderFactory
import app.pelladex.ui.PellaDexView
import app.di.providers2.LiveStreamModule
import app.velderio.di3.StreamingComponentImpl
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.commons.presentation.views.custom.drawable.AlphaColorDrawable
import com.evdavio.feature.account.ui.presentation.views.fragments.EvtaVioCasinoFragment
import com.evdavio.feature.cashier.ui.views.dialogs.CashierGuideOptionsDialog
import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel
import com.evdavio.feature.inbox.ui.views.recyclerview.holders.CustomerInboxMessageViewHolder
import com.evdavio.feature.location.ui.presentation.activity.LocationActivity
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import com.evdavio.feature.obrevo.ui.views.fragments.ProblemCheckListFragment
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import com.evdavio.feature.velderio.ui.presenters.pelladex.PellaDexPresenter
import pagercomponents.ViewPagerFragmentsComponent
import pagermodules.ViewPagerModule
import logging.AppLogger
import velderio.definitions.FeatureDefinitions

class SwitchAction(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Side-effect branches end with an explicit Unit, so the callback yields Unit instead of
     * whatever their last call returned; factory branches return the new object to the caller.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as CashierViewModel).refresh(); Unit }
        1 -> (target as CustomerInboxMessageViewHolder).let { holder -> AlphaColorDrawable(holder.context, 2131106919, AlphaColorDrawable.Alpha.LEVEL_50) }
        // The view cast is nullable, so with no attached view the selections reset is skipped, but
        // clear and then update still run in that order.
        2 -> (target as PellaDexPresenter).let { presenter -> (presenter.view as PellaDexView?)?.showSelections(emptyList()); presenter.clear(); presenter.update(); Unit }
        3 -> (target as ViewPagerModule).let { module -> ViewPagerFragmentsComponent(module.parentComponent) }
        // activity is null once the fragment is detached, and then nothing happens.
        4 -> { (target as ProblemCheckListFragment).activity?.onBackPressed(); Unit }
        5 -> EvtaVioCasinoFragment.fetchBets(target as EvtaVioCasinoFragment)
        6 -> (target as PlacedBetsFragment).let { fragment -> ImageLoader.newInstance(fragment.requireContext()) }
        7 -> (target as LocationActivity).let { activity -> activity.vmFactory }
        // The trace is written before initAppStore runs, so it appears even if that call throws.
        8 -> { AppLogger.Companion.trace("Splash.initAppStore"); (target as SplashActivity).viewModel.initAppStore(); Unit }
        9 -> (target as FeatureDefinitions).let { component -> StreamingComponentImpl(LiveStreamModule(13), ApiProviderFactory(13), component.appComponent) }
        else -> (target as CashierGuideOptionsDialog).let { dialog -> dialog.vmFactory }
    }
}
