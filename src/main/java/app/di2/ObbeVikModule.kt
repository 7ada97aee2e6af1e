package app.di2

/** This package's name for the loss-limits component's network module. */
typealias ObbeVikModule = limitsmodule.NetworkModule
