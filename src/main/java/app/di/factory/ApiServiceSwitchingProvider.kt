/*
 * Builds one dependency per call to get, picking the kind by the integer switchId fixed at
 * construction. module holds whatever input that kind needs and is cast to the expected type
 * inside the branch. Cases 0 to 2 make new objects with no input, case 3 reads the application,
 * case 4 creates a Retrofit service, case 5 wraps a repository, and every other id builds a
 * feature-flag collaborator.
 */
package app.di.factory

import calls.CallLogger
import dagger.internal.Preconditions
import collaborators.FeatureFlagCollaborator
import com.evdavio.commons.presentation.di.modules.ApplicationModule
import com.evdavio.feature.renbelor.zone.domain.api.CtcRetrofitService
import com.evdavio.feature.flags.FeatureFlag
import ctc.CtcRepository
import ctcsource.CtcSource
import ctcdi.CtcModule
import app.navigation3.IconResolver
import app.di4.Factory
import logging.LogSink
import network.NetworkModule as RetrofitModule
import providers.ProviderHolder
import retrofitfactory.RetrofitFactory
import velderio.VelderioComponent

/**
 * Creates one of several dependencies, chosen by [switchId].
 */
class ApiServiceSwitchingProvider(
    val module: Any,
    val switchId: Int
) : Factory<Any> {


    /**
     * Stores the RetrofitFactory, not the CtcModule, as module and fixes switchId at 4, the branch
     * that casts module back to RetrofitFactory.
     */
    constructor(module: CtcModule, factory: RetrofitFactory)
            : this(
            module = factory,
            switchId = 4
    )

    override fun get(): Any {
        return when (switchId) {
            0 -> {
                LogSink()
            }
            1 -> {
                IconResolver()
            }
            2 -> {
                CallLogger()
            }
            3 -> {
                (this.module as ApplicationModule).application
            }
            4 -> {
                val retrofitServiceProvider = this.module as RetrofitFactory
                val retrofit = RetrofitFactory.provideRetrofit(retrofitServiceProvider.module as RetrofitModule)
                val ctcRetrofitService = retrofit.create(CtcRetrofitService::class.java)
                Preconditions.checkNotNullFromProvides(ctcRetrofitService)
                ctcRetrofitService
            }
            5 -> {
                val ctcRepositoryProvider = this.module as ProviderHolder
                val ctcRepository = ctcRepositoryProvider.get() as CtcRepository
                CtcSource(ctcRepository)
            }
            else -> {
                // Reached for any id other than 0 to 5, so 6, 42 or -1 all need a
                // FeatureFlagProvider as module, or the cast throws ClassCastException.
                val featureFlagProvider = this.module as VelderioComponent.FeatureFlagProvider
                val featureFlag = featureFlagProvider.get() as FeatureFlag
                FeatureFlagCollaborator(featureFlag)
            }
        }
    }
}
