package velderio.widgets.features.content.di

/** Holds the module that FeatureDefinitions adds when it binds the content widget component. */
class ContentWidgetModuleHolder {
    /** The module of the content widget component. */
    class Module
}
