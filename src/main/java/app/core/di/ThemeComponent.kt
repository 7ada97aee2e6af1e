package app.core.di

/** The velderio theme's component type. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
interface ThemeComponent
