/*
 * Builds a new SearchEventUseCase on each get() call from a repository taken from its Provider and
 * the feature flags from the flag provider.
 */
package search.factory

import app.di4.Factory
import app.search.di.SearchComponentImpl
import app.search.module.SearchModule
import com.evdavio.feature.flags.FeatureFlag
import javax.inject.Provider
import search.data.SearchRepository
import search.domain.SearchEventUseCase

/**
 * Factory to instantiate EventUseCase with injected instances
 */
public class SearchFeatureFactory(
    private val searchModule: SearchModule,
    private val searchRepositoryProvider: Provider<SearchRepository>,
    private val featureFlagProvider: SearchComponentImpl.FeatureFlagProvider,
) : Factory<SearchEventUseCase> {
    override fun get(): SearchEventUseCase {
        // The provider is asked again on every build, so whether the repository is shared depends
        // on how that Provider is scoped.
        val searchRepository = searchRepositoryProvider.get()
        // A flag value that is not a FeatureFlag throws ClassCastException here.
        val featureFlags = featureFlagProvider.get() as FeatureFlag

        return SearchEventUseCase(
            searchRepository,
            featureFlags,
        )
    }
}
