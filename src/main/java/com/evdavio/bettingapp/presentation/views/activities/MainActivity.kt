package com.evdavio.bettingapp.presentation.views.activities

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import bottombar.ui.BottomBar
import bottombar.ui.BottomBarViewModel
import com.evdavio.bottombar.data.model.BottomBarItem
import com.evdavio.core.navigation.model.NativeScreenCta
import theme.AppTheme
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.async2.MultiCaseLambda
import app.di9.MainActivityViewModelProvider
import app.init.AppContext
import app.init.FragmentRegistry
import app.ui.callbacks.ProviderSupplier
import app.ui.messages.SnackbarHelper
import app.ui.messages.SnackbarType
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.presenters.MainActivityPresenter
import com.evdavio.bettingapp.presentation.views.activities.main.MainActivityViewModel
import com.evdavio.bettingapp.presentation.views.activities.main.MainTabCoordinator
import com.evdavio.bettingapp.presentation.views.activities.main.MainView
import com.evdavio.bottombar.data.model.Section
import com.evdavio.components.tabs.MainTabsView
import com.evdavio.feature.betbuilderfixtures.ui.views.fragments.FixturesFragment
import com.evdavio.feature.account.ui.presentation.views.fragments.EvtaVioFragment
import com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryFragment
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragment
import com.evdavio.feature.jalvedor.ui.di.components.JalvedorComponent
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.offers.ui.views.fragments.list.OfferListComposeFragment
import com.evdavio.feature.renbelor.zone.ui.presentation.RenbeLorFragment
import crackthecodezone.ZoneParams
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import navitems.TopNavigationTab
import kotlin.reflect.KClass

/**
 * The app's main screen, after the splash: the top navigation tabs from the server, the container
 * the sections' screens go into, and the bottom bar that switches between the sections.
 */
class MainActivity : AppCompatActivity(), MainView {

    private val viewModel by lazy { provideValue(this) }

    /** The bottom bar's items from the server, with the open bets count. */
    private val bottomBarViewModel by lazy {
        val appComponent = (application as AppContext).getDeps().appComponent
        ViewModelProvider(this, viewModelFactory { initializer { appComponent.bottomBarViewModel() } })[BottomBarViewModel::class.java]
    }

    private lateinit var tabs: MainTabsView

    /** The presenter that makes the server's items the top tabs; a tab's tap runs its call to action through the app's CTA navigator. */
    private val presenter = MainActivityPresenter()
    private val tabCoordinator by lazy { MainTabCoordinator((application as AppContext).getDeps().appComponent.analyticsTracker()) }

    /** The section shown now: [Section.DEFAULT] until the bottom bar picks one; the bar marks its item. */
    var section: Section by mutableStateOf(Section.DEFAULT)
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is OfferListComposeFragment) fragment.onClose = { if (section == Section.OFFERS) leaveSection() }
            if (fragment.id == R.id.main_fragment_container) follow(fragment)
        }
        setContentView(R.layout.activity_main)
        tabs = ActivityCompat.requireViewById(this, R.id.main_tab_view)
        presenter.view = this
        ActivityCompat.requireViewById<ComposeView>(this, R.id.main_bottom_bar).setContent {
            AppTheme {
                val items by bottomBarViewModel.bottomBarState.collectAsState()
                BottomBar(Modifier.fillMaxSize(), items.map { it.copy(selected = it.section == section.name) }, ::onBottomBarItem)
            }
        }
        // A recreated screen keeps the screen it showed; a new one opens on the page it was asked for, else its start section.
        val shown = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (shown != null) follow(shown) else if (!showProductPage(intent)) showSection()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.topNavigation.collect(presenter::onTopNavigationItems) }
                launch { viewModel.networkErrors.collect { showNetworkErrorNotification() } }
            }
        }
        // A recreated screen keeps the view model and the tabs it already loaded.
        if (savedInstanceState == null) {
            ProviderSupplier(this, 8)()
        }
        showBetslipTray()
    }

    /**
     * The betslip's tray over the bottom bar shows the betslip's bets count while it holds bets; its
     * tap opens the full betslip over the screen as a bottom sheet, which back closes.
     */
    private fun showBetslipTray() {
        val tray = ActivityCompat.requireViewById<TextView>(this, R.id.main_betslip_tray)
        tray.setOnClickListener {
            if (supportFragmentManager.findFragmentByTag(BETSLIP_TAG) == null) supportFragmentManager.beginTransaction()
                .add(android.R.id.content, FullJalvedorFragment(), BETSLIP_TAG).addToBackStack(BETSLIP_TAG).commit()
        }
        lifecycleScope.launch {
            JalvedorComponent.get().updateJalvedorBetsCount().count.collect { count ->
                tray.isVisible = count > 0
                tray.text = getString(R.string.jalvedor_tray, count)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showProductPage(intent)
    }

    /**
     * A call to action names the page to open by the "productPage" extra; a page that is one of the
     * bottom bar's sections is selected, a crack-the-code zone's page (its ZoneParams in the
     * "CRACK_THE_CODE" extra) opens in the start section, any other page leaves the section as it is.
     * Answers whether a page was opened.
     */
    private fun showProductPage(intent: Intent?): Boolean {
        val page = intent?.getStringExtra(EXTRA_PRODUCT_PAGE) ?: return false
        IntentCompat.getParcelableExtra(intent, RenbeLorFragment.ARG_ZONE, ZoneParams::class.java)?.let { zone ->
            supportFragmentManager.beginTransaction().replace(R.id.main_fragment_container, RenbeLorFragment.newInstance(zone)).commit()
            return true
        }
        // My bets (the cash-out page, the bottom bar's my-bets item) open in the container.
        if (page == EvtaVioFragment.PAGE || page == BottomBarItem.MY_BETS) return true.also { supportFragmentManager.beginTransaction().replace(R.id.main_fragment_container, EvtaVioFragment.newInstance()).commit() }
        val position = barSections.indexOfFirst { it.name == page }
        if (position >= 0) onPositionSelected(this, position)
        return position >= 0
    }

    /** A registered screen shown in the container selects the section that the registry gives it. */
    private fun follow(fragment: Fragment) {
        if (fragment is CasinoHomeFragment) section = Section.CASINO
        if (fragment::class !in FragmentRegistry.fragmentKeys) return
        section = sectionOf(fragment::class, fragment.arguments)
    }

    /**
     * Shows the section's screen in the container, unless it shows already: the first fragment of the
     * registry whose function gives this section for the section's arguments (Live Casino is the casino
     * lobby "live-casino"). The start section shows the bet builder's fixtures, the one of its screens
     * that needs no arguments.
     */
    private fun showSection() {
        val shown = supportFragmentManager.findFragmentById(R.id.main_fragment_container)
        if (shown != null && shown::class in FragmentRegistry.fragmentKeys && sectionOf(shown::class, shown.arguments) == section) return
        // The Casino section is the casino home, whose category pages are the registry's casino screens.
        if (section == Section.CASINO) {
            if (shown !is CasinoHomeFragment) supportFragmentManager.beginTransaction().replace(R.id.main_fragment_container, CasinoHomeFragment()).commit()
            return
        }
        val arguments = if (section == Section.LIVE_CASINO) bundleOf(CasinoCategoryFragment.CASINO_LOBBY_SLUG to "live-casino") else Bundle()
        val type = if (section == Section.DEFAULT) FixturesFragment::class else FragmentRegistry.fragmentKeys.first { sectionOf(it, arguments) == section }
        val fragment = type.java.getDeclaredConstructor().newInstance().apply { this.arguments = arguments }
        supportFragmentManager.beginTransaction().replace(R.id.main_fragment_container, fragment).commit()
    }

    /** Back to the start section, with no bottom-bar item selected. */
    private fun leaveSection() {
        section = Section.DEFAULT
        showSection()
    }

    /** A bottom-bar item's tap: a section's item selects it, any other opens its page of the main screen through the CTA navigator. */
    private fun onBottomBarItem(item: BottomBarItem) {
        val position = barSections.indexOfFirst { it.name == item.section }
        if (position >= 0) MultiCaseLambda(this, 5)(position) else tabCoordinator.navigator.navigate(NativeScreenCta(item.section))
    }

    override fun onDestroy() {
        presenter.view = null
        super.onDestroy()
    }

    override fun setTopNavigationItems(items: List<TopNavigationTab>) = tabs.setTabs(items, tabCoordinator)

    override fun showNetworkErrorNotification() {
        SnackbarHelper.showError(this, R.string.main_network_error, SnackbarType.ErrorType.instance)
    }

    companion object {
        /** The full betslip's tag while it is open. */
        private const val BETSLIP_TAG = "betslip"

        /** The extra the calls to action name the main screen's page by. */
        const val EXTRA_PRODUCT_PAGE = "productPage"

        /** The section that the registry's function for [type] gives for a fragment with these [arguments]. */
        @Suppress("UNCHECKED_CAST")
        private fun sectionOf(type: KClass<out Fragment>, arguments: Bundle?) =
            (FragmentRegistry.fragmentMap.getValue(type) as (Any?) -> Any?)(arguments) as Section

        /** The sections the bottom bar's items can select, by position. */
        private val barSections = Section.entries.filter { it != Section.DEFAULT }

        /** The plain launch of the main screen: no page named, so it opens on its start section. */
        @JvmStatic
        fun createDefault(): Intent = Intent().setClassName(R::class.java.`package`!!.name, MainActivity::class.java.name)

        /** The activity's view model, kept across recreation, built by the app component. */
        @JvmStatic
        fun provideValue(activity: MainActivity): MainActivityViewModel {
            val viewModels: MainActivityViewModelProvider = (activity.application as AppContext).getDeps().appComponent
            val factory = viewModelFactory { initializer { viewModels.getMainActivityViewModel() } }
            return ViewModelProvider(activity, factory)[MainActivityViewModel::class.java]
        }

        /** Starts the top navigation: the view model loads the server's tabs. */
        @JvmStatic
        fun initNavigation(activity: MainActivity) = activity.viewModel.loadTopNavigation()

        /** The bottom bar picked the item at position: its section is shown. */
        @JvmStatic
        fun onPositionSelected(activity: MainActivity, position: Int) {
            activity.section = barSections[position]
            activity.showSection()
        }

        /** A screen asked for a section of the main screen: a bottom-bar section is selected, any other is ignored. */
        @JvmStatic
        fun onNavigationEvent(activity: MainActivity, target: NavigationEvent.Target) {
            val position = barSections.indexOf(target.section)
            if (position >= 0) onPositionSelected(activity, position)
        }
    }
}
