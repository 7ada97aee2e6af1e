package velderio.widgets.features.inplay.di

/** Holds the module that FeatureDefinitions adds when it binds the in-play widget component. */
class InPlayModuleHolder {
    /** The module of the in-play widget component. */
    class Module
}
