/*
 * Builds one of twelve different objects on demand, chosen by the integer caseId fixed at
 * construction. invoke casts the stored receiver to the type that case expects and derives the
 * result from it. The cases close an activity, assemble dependency components from a holder's
 * dependencies, read a dimension, fetch an activity-scoped view model, lazily create a
 * process-wide disk cache and read an intent extra. Because receiver is typed Any, pairing a
 * caseId with the wrong receiver fails with ClassCastException when invoke runs, not at
 * construction.
 */
package di.providers

import androidx.lifecycle.ViewModelProvider
import bindings.BuilderBinding
import builders.ContextBuilder
import coil.b_2
import coil.disk.a_2
import com.evdavio.fearure.dratetra.domain.di.modules.BreachedLimitsModule
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import com.evdavio.feature.cashier.ui.delegate.CashierIntentLauncher
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity
import com.evdavio.feature.offers.ui.views.fragments.welcomeoffers.WelcomeOfferListComposeFragment
import com.evdavio.rdl.RDLPageFragment
import com.evdavio.rdl.RdlViewModel
import app.adapters.AccountModule
import common.HeaderBinding
import components.ComponentHolder
import components.ComponentImpl
import components.ComponentModule
import app.io.DataHelper
import deeplink.DeepLinkHolder
import deeplink.DeepLinkNavigator
import density.DensityHelper
import app.di.factories2.CommonUtils
import velderio.definitions.FeatureDefinitions
import files.CacheFiles
import obrevo.di.GamblingSupportComponentImpl
import obrevo.di.RealityCheckInjector
import app.util4.CommonHelpers
import holders.ContextHolderB
import imagecache.DiskCacheHolder
import limits.BreachedLimitsComponentHolder
import limitsimpl.BreachedLimitsComponentImpl
import modules.ModuleProvider
import movement.MovementMethodHelpers
import okio.Path.Companion.toOkioPath
import app.di.portal.ClientBuilder
import app.di.portal.ConfigBuilder
import portal.PortalBuilder
import app.providers2.ProviderRegistry
import units.DpUnits
import values.ValueProvider
import widgets.MarginView

/**
 * Implements a no-argument function, so an instance can be passed wherever a provider lambda is
 * expected. Each call re-runs the selected branch; only case 6 keeps its result between calls,
 * stored in DiskCacheHolder.
 */
class DependencyFactory(private val receiver: Any, private val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            // finish() returns Unit, so this case yields Unit; requireActivity throws
            // IllegalStateException if the fragment is not attached.
            0 -> {
                (receiver as WelcomeOfferListComposeFragment).requireActivity().finish()
            }
            1 -> {
                // Wraps the registry's app component in a new gambling support component, so a
                // fresh component and injector are built on every invoke.
                val appComponent = (receiver as ProviderRegistry).app
                val gamblingSupportComponent = GamblingSupportComponentImpl(
                    ClientBuilder(),
                    ConfigBuilder(),
                    AccountModule(2),
                    appComponent
                )
                RealityCheckInjector(gamblingSupportComponent, PortalBuilder())
            }

            // getDimension returns pixels as a Float and toInt truncates, so 23.7 becomes 23.
            2 -> {
                (receiver as MarginView).context.resources.getDimension(R.dimen.margin_large).toInt()
            }
            3 -> {
                (receiver as RDLPageFragment).run {
                    val factory = viewModelFactory
                    // Scoping to requireActivity rather than the fragment means fragments in the
                    // same activity get the same RdlViewModel instance from the activity's store.
                    ViewModelProvider(requireActivity(), factory).get(RdlViewModel::class.java)
                }
            }
            4 -> {
                val dependencies = (receiver as BreachedLimitsComponentHolder).dependencies
                BreachedLimitsComponentImpl(BreachedLimitsModule(), dependencies)
            }
            5 -> {
                val dependencies = (receiver as ComponentHolder).dependencies
                ComponentImpl(
                    ComponentModule(),
                    dependencies
                )
            }

            6 -> {
                (receiver as b_2.a_2).run {
                    val context = a
                    // Locking on DiskCacheHolder makes the null check and the assignment one step,
                    // so concurrent first calls create only one cache and later calls return the
                    // stored one.
                    synchronized(DiskCacheHolder) {
                        var diskCache = DiskCacheHolder.cache
                        if (diskCache == null) {
                            val builder = a_2.a_3()
                            // A null cacheDir aborts with IllegalStateException instead of
                            // building a cache with no location.
                            val cacheDir = context.cacheDir
                                ?: throw IllegalStateException("cacheDir == null")
                            // Creates the cache directory, if absent, before the cache path inside
                            // it is resolved.
                            cacheDir.mkdirs()
                            val file = CacheFiles.resolveCacheDir(cacheDir)
                            builder.a = file.toOkioPath()
                            diskCache = builder.a()
                            DiskCacheHolder.cache = diskCache
                        }
                        diskCache
                    }
                }
            }
            // Unchecked cast: if the holder's value is not a DeepLinkNavigator, this throws
            // ClassCastException.
            7 -> {
                (receiver as DeepLinkHolder<*>).value as DeepLinkNavigator
            }

            8 -> {
                CashierIntentLauncher(receiver as CashierActivity)
            }

            // orEmpty keeps the result non-null when the intent has no game_version_id extra.
            9 -> {
                (receiver as CasinoGameLaunchActivity)
                    .intent
                    .getStringExtra("game_version_id")
                    .orEmpty()
            }
            10 -> {
                val dependencies = (receiver as ContextHolderB).dependencies
                ContextBuilder(
                    CommonUtils(10),
                    DensityHelper(6),
                    CommonHelpers(10),
                    MovementMethodHelpers(12),
                    DensityHelper(11),
                    DataHelper(8),
                    DpUnits(3),
                    ValueProvider(9),
                    AccountModule(13),
                    dependencies
                )
            }
            else -> {
                // Any caseId outside 0 to 10, negatives included, lands here and expects a
                // FeatureDefinitions receiver.
                val dependencies = (receiver as FeatureDefinitions).dependencies
                val moduleProvider = ModuleProvider(13)
                val headerBinding = HeaderBinding(2)
                BuilderBinding(headerBinding, moduleProvider, dependencies)
            }
        }
    }
}
