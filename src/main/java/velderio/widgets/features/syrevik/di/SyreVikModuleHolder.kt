package velderio.widgets.features.syrevik.di

/** Holds the module that FeatureDefinitions adds when it binds the lucky dip widget component. */
class SyreVikModuleHolder {
    /** The module of the lucky dip widget component. */
    class Module
}
