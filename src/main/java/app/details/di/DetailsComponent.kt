package app.details.di

/** The event details feature's component type. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
interface DetailsComponent
