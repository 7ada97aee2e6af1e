package velderio.widgets.di.features

/** Holds the module that FeatureDefinitions adds when it binds the basic and generic widget component. */
class WidgetModuleHolder {
    /** The module of the basic and generic widget component. */
    class Module
}
