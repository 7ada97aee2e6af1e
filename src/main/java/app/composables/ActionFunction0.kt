/*
 * Runs one of a fixed set of actions chosen by kind, casting target to whatever type that action
 * needs, so one function object can stand in for many different zero-argument callbacks. Kinds 0
 * through 8 each have their own branch, and any other value, negative ones included, falls to the
 * last branch, which wires up a LoginComponent. Some branches only cause a side effect and return
 * Unit, while others build and return an object such as a holder, component, view model,
 * translations or the login graph. Nothing checks the kind and target pairing up front, so a
 * mismatch fails at the cast with ClassCastException.
 */
package app.composables

import actions.ProviderActionFactory
import android.content.Context
import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import bindings.InteractorFactory
import com.evdavio.apiclient.data.models.common.ScoreboardCommentModel
import com.evdavio.core.bus.Bus
import com.evdavio.feature.accountselfclose.ui.AccountSelfCloseActivity
import com.evdavio.feature.accountselfclose.ui.AccountSelfCloseTranslations
import com.evdavio.feature.auth.domain.data.repository.AccountRepository_Factory
import com.evdavio.feature.auth.domain.data.repository.LicenceRepository_Factory
import com.evdavio.feature.auth.domain.data.repository.PostLoginFinishRepository_Factory
import com.evdavio.feature.auth.domain.data.repository.PostLoginStartRepository_Factory
import com.evdavio.feature.syrevik.ui.presentation.SyreVikActivity
import com.evdavio.feature.velderio.domain.data.models.inplay.PushGatewayEvent
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.OverviewPresenter
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable.OverviewRenderableCollaborator
import com.evdavio.rdl.RDLSettingsRowFragment
import com.google.android.gms.internal.measurement.g0_2
import combiners.LoginSettingsFactory
import componentholder.FeatureComponentHolder
import components.SingleModuleComponent
import composite.PairedFactory
import contextref.WeakContextHolder
import converters.DataSourceConverterFactory
import app.core.CoreModule
import factories.ApiBoundFactory
import factories.DataSourceKindFactory
import factories.DataSourceModuleFactory
import factories.DataSourceReaderFactory
import factories.LicenceUseCaseFactory
import flags.FlagFragment
import holders.ReleasableHolder
import intentextras.TranslationsExtras
import java.lang.ref.WeakReference
import licence.LicenceModule
import logging.Logger
import login.LoginComponent
import login.LoginComponentHolder
import login.SessionResolverFactory
import loginflow.ApiUseCaseFactory
import loginflow.DataSourceUseCaseFactory
import loginflow.PostLoginFactory
import loginviewmodel.LoginViewModelFactory
import luckydipevents.SyreVikClosedEvent
import mappers.DataSourceMapperFactory
import modules.BaseModule
import modules.ClientApiFactory
import modules.CoreApiFactory
import modules.LicenceApiFactory
import postlogin.PostLoginStartFactory
import presentation.InteractorViewModelFactory
import providercache.CachingProvider
import providercache.SingleCachingProvider
import rdlsettings.RdlSettingsViewModel
import release.Releaser
import usecases.AccountUseCaseFactory
import repositories.PostLoginApiFactory
import resolvers.ResolverModule
import tracking.DataSourceTrackerFactory
import usecases.DataSourceCommandFactory
import usecases.PostLoginFinishFactory

/**
 * target and kind are fixed at construction, so every invoke reruns the same branch; branches 3, 4
 * and the last one construct a new object on each call.
 */
class ActionFunction0(
    val target: Any,
    val kind: Int
) : () -> Any {
    /**
     * Returns Unit for the side-effect kinds 0, 1, 2, 5 and 6 and the built object for the rest,
     * which is why the declared return type is Any.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // PanelComposable builds ActionFunction0(onAction, 0) for its change-password row,
                // so this branch is what that row's click sends.
                val event = SecuritySettingsEvent.OpenChangePassword
                (target as (SecuritySettingsEvent) -> Unit)(event)
                Unit
            }
            1 -> {
                (target as () -> Unit)()
                Unit
            }
            2 -> {
                // The closed event is posted first and the activity finished second, and both
                // happen on every call with this kind.
                Bus.Companion.getInstance().post(SyreVikClosedEvent())
                val activity = target as SyreVikActivity
                activity.finish()
                Unit
            }
            3 -> {
                val fragment = target as FlagFragment
                // requireContext throws IllegalStateException when the fragment is not attached;
                // the context is held only through a WeakReference, so the returned holder does
                // not keep it reachable.
                val context: Context = fragment.requireContext()
                WeakContextHolder(WeakReference<Context>(context))
            }
            4 -> {
                val component = target as FeatureComponentHolder
                val dependencies = component.dependencies
                // A new component is built on each call from the holder's current dependencies.
                val module = BaseModule(10)
                SingleModuleComponent(module, dependencies)
            }
            5 -> {
                val holder = target as ReleasableHolder
                // Only the holder's handle is passed to Releaser; the holder object itself is not
                // touched here.
                Releaser.release(holder.handle)
                Unit
            }
            6 -> {
                val presenter = target as OverviewPresenter
                // Drains the queued push events unless paused, then schedules the next run.
                synchronized(presenter) {
                    // The whole drain runs inside the presenter's monitor, excluding any other
                    // block synchronized on the same presenter. paused is checked once before the
                    // loop, so while paused nothing is polled and events stay queued for a later
                    // run.
                    if (!presenter.pendingEvents.isEmpty() && !presenter.paused) {
                        while (!presenter.pendingEvents.isEmpty()) {
                            // A null from poll has a null eventCode and lands in the logging
                            // branch; none of the numbered branches can see a null event, which is
                            // why their !! reads do not throw.
                            val event: PushGatewayEvent? = presenter.pendingEvents.poll()
                            // Codes map to handlers as 2 scoreboard, 7 comment, 1 market, 3 market
                            // summary, 4 in-running transition; codes 5 and 6, for example, go to
                            // the log branch.
                            when (event?.eventCode) {
                                2 -> {
                                    val scoreboard = event!!.scoreboard
                                    presenter.applyScoreboard(scoreboard)
                                }
                                7 -> {
                                    val comment: ScoreboardCommentModel = event!!.comment
                                    val collaborator: OverviewRenderableCollaborator = presenter.renderableCollaborator
                                    // Comments do not go through a presenter apply method; they go
                                    // straight to the collaborator's comment renderer.
                                    collaborator.commentRenderer.render(comment)
                                }
                                1 -> {
                                    val market = event!!.market
                                    presenter.applyMarket(market)
                                }
                                3 -> {
                                    val summary = event!!.marketSummary
                                    presenter.applyMarketSummary(summary)
                                }
                                4 -> {
                                    val transition = event!!.inRunningTransition
                                    presenter.applyInRunningTransition(transition)
                                }
                                else -> {
                                    val log = Logger.shared
                                    // Unknown codes are logged and dropped, and the loop carries
                                    // on with the next queued event.
                                    log.d("Unknown push gateway event code: %s", event?.eventCode)
                                }
                            }
                        }
                    }
                }
                // Rescheduling runs after the lock is released and on every call with this kind,
                // even when paused or when the queue was empty, so batchTask keeps being
                // rescheduled with 500L.
                presenter.scheduler.schedule(presenter.batchTask, 500L)
                Unit
            }
            7 -> {
                val fragment = target as RDLSettingsRowFragment
                val factory = fragment.viewModelFactory
                val activity: FragmentActivity = fragment.requireActivity()
                // Because the provider is scoped to the activity, fragments in the same activity
                // that ask for RdlSettingsViewModel get one shared instance, created by this
                // fragment's viewModelFactory on the first request.
                ViewModelProvider(activity, factory).get(RdlSettingsViewModel::class.java)
            }
            8 -> {
                val activity = target as AccountSelfCloseActivity
                // On API 33 and above the extra is read through TranslationsExtras; below that,
                // the untyped getParcelableExtra with key key_accountSelfClose_translations is
                // used. On either path a missing extra throws NullPointerException and a wrong
                // type throws ClassCastException.
                if (Build.VERSION.SDK_INT >= 33) {
                    TranslationsExtras.read(activity.intent)!! as AccountSelfCloseTranslations
                } else {
                    val value: Parcelable = activity.intent
                        .getParcelableExtra<Parcelable>("key_accountSelfClose_translations")!!
                    value as AccountSelfCloseTranslations
                }
            }
            else -> {
                // Assembles the login component graph from the holder's dependencies.
                val dependencies = (target as LoginComponentHolder).dependencies
                // Every provider below is derived from the same dependencies object; coreModule is
                // shared by the client API, data source and core API factories, while each other
                // module feeds one factory.
                val licenceModule = LicenceModule(10)
                val startModule = g0_2()
                val coreModule = CoreModule(9)
                val resolverModule = ResolverModule()
                val component = LoginComponent()
                // apiClientProvider is stored on the component here because the licence and
                // post-login API factories below read it back as component.apiClientProvider.
                val apiClientProvider = LoginComponent.ApiClientProvider(dependencies)
                component.apiClientProvider = apiClientProvider
                // clientApi is the only input to the data source provider, so the data source, the
                // interactor and every data-source factory depend on the API client.
                val clientApi = CachingProvider.wrap(ClientApiFactory(coreModule, apiClientProvider, 3))
                val dataSourceProvider = CachingProvider.wrap(DataSourceModuleFactory(coreModule, clientApi, 1))
                component.dataSourceProvider = dataSourceProvider
                component.interactorProvider = CachingProvider.wrap(InteractorFactory(dataSourceProvider))
                // This reads the field assigned just above; any read of
                // component.dataSourceProvider placed before that assignment would not see this
                // provider.
                val dataSource = component.dataSourceProvider
                component.dataSourceReaderFactory = DataSourceReaderFactory(dataSource)
                // The reader, command, mapper and kind factories all share one data-source
                // provider instance.
                component.dataSourceCommandFactory = DataSourceCommandFactory(dataSource, 2)
                component.dataSourceMapperFactory = DataSourceMapperFactory(dataSource, 2)
                component.dataSourceKindFactory = DataSourceKindFactory(dataSource, 3)
                val resolverConfigProvider = LoginComponent.ResolverConfigProvider(dependencies)
                component.resolverConfigProvider = resolverConfigProvider
                val resolverStateProvider = LoginComponent.ResolverStateProvider(dependencies)
                val resolverOptionsProvider = LoginComponent.ResolverOptionsProvider(dependencies)
                // The session resolver takes config, state and options providers; only the config
                // provider is kept on the component, because LoginViewModelFactory takes it again
                // later.
                component.sessionResolverProvider = CachingProvider.wrap(
                    SessionResolverFactory(resolverModule, resolverConfigProvider, resolverStateProvider, resolverOptionsProvider)
                )
                component.sharedContextProvider = LoginComponent.SharedContextProvider(dependencies)
                val accountRepositoryFactory = AccountRepository_Factory.create(LoginComponent.AccountSourceProvider(dependencies))
                val accountExtrasProvider = LoginComponent.AccountExtrasProvider(dependencies)
                val accountCredentialsProvider = LoginComponent.AccountCredentialsProvider(dependencies)
                component.accountCredentialsProvider = accountCredentialsProvider
                // The account use-case factory combines the account repository with the extras and
                // credentials providers; the credentials provider is also kept on the component
                // for coreApi below.
                component.accountUseCaseFactory =
                    AccountUseCaseFactory(accountRepositoryFactory, accountExtrasProvider, accountCredentialsProvider, 1)
                // The licence chain is built as LicenceApiFactory wrapped by CachingProvider, then
                // LicenceRepository_Factory wrapped by SingleCachingProvider; the licence use-case
                // factory only sees that outer wrapper.
                val licenceRepository = SingleCachingProvider.wrap(
                    LicenceRepository_Factory.create(
                        CachingProvider.wrap(LicenceApiFactory(licenceModule, component.apiClientProvider, 5))
                    )
                )
                component.licenceUseCaseFactory = LicenceUseCaseFactory(licenceRepository)
                // One postLoginApiProvider backs both the start repository and, via
                // component.postLoginApiProvider, the finish repository.
                val postLoginApiProvider = CachingProvider.wrap(PostLoginApiFactory(startModule, component.apiClientProvider, 2))
                component.postLoginApiProvider = postLoginApiProvider
                val postLoginStartRepositoryFactory = PostLoginStartRepository_Factory.create(postLoginApiProvider)
                component.postLoginStartFactory = PostLoginStartFactory(postLoginStartRepositoryFactory, 1)
                component.postLoginInputProvider = LoginComponent.PostLoginInputProvider(dependencies)
                val settingsSourceProvider = LoginComponent.SettingsSourceProvider(dependencies)
                val settingsDefaultsProvider = LoginComponent.SettingsDefaultsProvider(dependencies)
                component.loginSettingsProvider =
                    SingleCachingProvider.wrap(LoginSettingsFactory(settingsSourceProvider, settingsDefaultsProvider))
                val postLoginFinishRepositoryFactory = PostLoginFinishRepository_Factory.create(component.postLoginApiProvider)
                val postLoginFinishFactory = PostLoginFinishFactory(postLoginFinishRepositoryFactory, 4)
                // PostLoginFactory reads four of its inputs off the component, so start, input,
                // settings and shared context must all be assigned before this point; only the
                // finish factory comes from a local.
                component.postLoginFactory = PostLoginFactory(
                    component.postLoginStartFactory,
                    component.postLoginInputProvider,
                    component.loginSettingsProvider,
                    postLoginFinishFactory,
                    component.sharedContextProvider
                )
                // coreApi is built from account credentials rather than the API client, and it
                // feeds the use-case, action and bound factories passed to the view model factory.
                val coreApi = CachingProvider.wrap(CoreApiFactory(coreModule, component.accountCredentialsProvider, 2))
                val apiUseCaseFactory = ApiUseCaseFactory(coreApi, 0)
                val apiActionFactory = ProviderActionFactory(coreApi, 1)
                val apiBoundFactory = ApiBoundFactory(coreApi, 1)
                // trackedDataSource is the same provider as component.dataSourceProvider, so
                // tracking and the paired factory below observe the same data source.
                val trackedDataSource = component.dataSourceProvider
                val trackerFactory = DataSourceTrackerFactory(trackedDataSource, 3)
                val viewModelExtrasProvider = LoginComponent.ViewModelExtrasProvider(dependencies)
                val interactorProvider = component.interactorProvider
                // LoginViewModelFactory takes sixteen inputs, many of them read back from
                // component fields, so it has to come after every one of those fields is assigned.
                component.loginViewModelFactory = LoginViewModelFactory(
                    interactorProvider,
                    component.dataSourceReaderFactory,
                    component.dataSourceCommandFactory,
                    component.dataSourceMapperFactory,
                    component.dataSourceKindFactory,
                    component.sessionResolverProvider,
                    component.sharedContextProvider,
                    component.accountUseCaseFactory,
                    component.licenceUseCaseFactory,
                    component.resolverConfigProvider,
                    component.postLoginFactory,
                    apiUseCaseFactory,
                    apiActionFactory,
                    apiBoundFactory,
                    trackerFactory,
                    viewModelExtrasProvider
                )
                // The paired factory and the two interactor factories reuse the tracked data
                // source and the interactor provider already built above.
                val dataSourceUseCaseFactory = DataSourceUseCaseFactory(trackedDataSource, 0)
                val converterFactory = DataSourceConverterFactory(trackedDataSource, 1)
                component.pairedFactory = PairedFactory(dataSourceUseCaseFactory, converterFactory, 5)
                component.interactorActionFactory = ProviderActionFactory(interactorProvider, 2)
                component.interactorViewModelFactory = InteractorViewModelFactory(interactorProvider, 0)
                // Returns the fully wired component; a separate graph is built on every call with
                // this kind.
                component
            }
        }
    }
}
