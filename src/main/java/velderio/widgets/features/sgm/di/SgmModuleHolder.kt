package velderio.widgets.features.sgm.di

/** Holds the module that FeatureDefinitions adds when it binds the simple and refresh widget component. */
class SgmModuleHolder {
    /** The module of the simple and refresh widget component. */
    class Module
}
