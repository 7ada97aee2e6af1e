/*
 * Builds one of seven dependencies on each get call, picking by switchId. module and factory are
 * untyped holders that each branch casts to the provider type it needs, so the caller must choose
 * the id and both objects together. Most branches ask those providers for inputs and wrap them in
 * a new object. Cases 2 and 4 instead create Retrofit service implementations, and case 5 returns
 * the provided repository after a class-reference check.
 */
package app.di.factory

import application.AppModule
import banners.BannersRepository as BannersRepositoryImpl
import dagger.internal.Preconditions
import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.apiclient.data.services.account.DrateTraApiService
import com.evdavio.apiclient.data.services.navigation.TopNavigationService
import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.collaborators.scoreboard.EventLevelScoreboardCollaborator
import app.di.factories2.MixedDependencyFactory
import factories.ModuleProvider
import app.di4.Provider2
import app.di4.Factory
import dratetra.mapper.PendingLimitMapper as RegulatoryLimitsMapper
import dratetra.usecase.GetPendingLimitUseCase
import media.MediaFileResolverProvider
import media.MediaResolverModule
import navigation.AccountProxyHolder
import network.ApiComponent
import app.di.providers.ModuleFactory
import app.data2.FirelogEventFactory as ClassReferenceChecks
import velderio.VelderioComponent
import topnavigation.TopNavigationComponent
import java.util.concurrent.ExecutorService
import retrofit2.Retrofit
import zendesk.core.MediaFileResolver

/**
 * Creates one of several dependencies, chosen by [switchId].
 */
class RepositorySwitchingProvider(
    val module: Any,
    val factory: Provider2<*>,
    val switchId: Int,
) : Factory<Any> {

    override fun get(): Any {
        return when (switchId) {
            0 -> {
                // Only factory is read here, so module is not cast for id 0.
                val accountProxyProvider = this.factory as AppModule.AccountProvider
                val accountManagerProxy = accountProxyProvider.get() as AccountManagerProxy
                AccountProxyHolder(accountManagerProxy)
            }
            1 -> {
                val fileResolver = (this.module as MediaFileResolverProvider).get() as MediaFileResolver
                // The file resolver comes from module and the executor from factory, in that
                // argument order.
                val executor = this.factory.get() as ExecutorService
                MediaResolverModule(fileResolver, executor)
            }
            2 -> {
                val retrofitProvider = this.factory as ApiComponent.RetrofitProvider
                val retrofit = retrofitProvider.get() as Retrofit
                // Retrofit's create builds an implementation of the RegistrationApiService
                // interface, and checkNotNullFromProvides throws if the result is null.
                val service = retrofit.create(RegistrationApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            3 -> {
                val appState = (this.module as VelderioComponent.AppStateProvider).get() as AppState
                val featureFlag = (this.factory as VelderioComponent.FeatureFlagProvider).get() as FeatureFlag
                EventLevelScoreboardCollaborator(appState, featureFlag)
            }
            4 -> {
                val topNavFactory = this.factory as TopNavigationComponent.RetrofitProvider
                val retrofit = topNavFactory.get() as Retrofit
                val topNavigationService = retrofit.create(TopNavigationService::class.java)
                Preconditions.checkNotNullFromProvides(topNavigationService)
                topNavigationService
            }
            5 -> {
                val factoryToReturn = (this.factory as MixedDependencyFactory).get() as BannersRepositoryImpl
                // The banners repository is passed with a fully qualified class name to
                // checkClassReference and then returned as the same reference.
                ClassReferenceChecks.checkClassReference(factoryToReturn, "com.evdavio.feature.banners.domain.repository.BannersRepositoryMock")
                factoryToReturn
            }
            else -> {
                // Reached for id 6 and any other id outside 0 to 5, such as -1. module must then
                // be a ModuleProvider and factory a ModuleFactory.
                val regulatoryApiService = (this.module as ModuleProvider).get() as DrateTraApiService
                val mapper = (this.factory as ModuleFactory).get() as RegulatoryLimitsMapper
                GetPendingLimitUseCase(regulatoryApiService, mapper)
            }
        }
    }
}
