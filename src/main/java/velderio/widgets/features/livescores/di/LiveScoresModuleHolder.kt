package velderio.widgets.features.livescores.di

/** Holds the module that FeatureDefinitions adds when it binds the live refresh widget component. */
class LiveScoresModuleHolder {
    /** The module of the live refresh widget component. */
    class Module
}
