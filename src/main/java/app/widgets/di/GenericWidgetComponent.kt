package app.widgets.di

/** The generic widget's component type. FeatureDefinitions binds it to its module; no caller uses a member of it yet. */
interface GenericWidgetComponent
