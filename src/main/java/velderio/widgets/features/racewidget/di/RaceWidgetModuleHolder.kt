package velderio.widgets.features.racewidget.di

/** Holds the module that FeatureDefinitions adds when it binds the races widget component. */
class RaceWidgetModuleHolder {
    /** The module of the races widget component. */
    class Module
}
