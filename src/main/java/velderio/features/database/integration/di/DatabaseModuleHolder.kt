package velderio.features.database.integration.di

/** Holds the module that FeatureDefinitions adds when it binds the database storage component. */
class DatabaseModuleHolder {
    /** The module of the database storage component. */
    class Module
}
