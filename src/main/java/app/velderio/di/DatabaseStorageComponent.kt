package app.velderio.di

/** The velderio database storage's component type. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
interface DatabaseStorageComponent
