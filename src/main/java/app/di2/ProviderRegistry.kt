package app.di2

import appcomponent.AppComponent

/** Holds the [appComponent] the stake limits injector is built from. */
class ProviderRegistry(val appComponent: AppComponent)
