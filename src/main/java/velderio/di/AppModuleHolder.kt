package velderio.di

/** Holds the module that FeatureDefinitions adds when it binds the app component. */
class AppModuleHolder {
    /** The module of the app component. */
    class Module
}
