package app.velderio.di

/** The velderio tips feature's component type. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
interface TipsComponent
