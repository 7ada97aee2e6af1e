package velderio.features.event.details.implementation.di2

/** Holds the module that FeatureDefinitions adds when it binds the event details component. */
class EventDetailsModuleHolder {
    /** The module of the event details component. */
    class Module
}
