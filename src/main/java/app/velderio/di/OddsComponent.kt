package app.velderio.di

/** The velderio odds feature's component type. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
interface OddsComponent
