package coreproviders

import org.koin.core.component.KoinComponent

/** The feature-flag module of the app's DI: the flags it hands out are Koin's single. */
class FeatureFlagModule : KoinComponent
