package velderio.features.odds.implementation.di2

/** Holds the module that FeatureDefinitions adds when it binds the odds component. */
class OddsModuleHolder {
    /** The module of the odds component. */
    class Module
}
