package velderio.settings.di

/** Holds the module that FeatureDefinitions adds when it binds the settings component. */
class VelderioSettingsModuleHolder {
    /** The module of the settings component. */
    class Module
}
