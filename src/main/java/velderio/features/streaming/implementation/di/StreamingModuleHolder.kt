package velderio.features.streaming.implementation.di

/** Holds the module that FeatureDefinitions adds when it binds the streaming component. */
class StreamingModuleHolder {
    /** The module of the streaming component. */
    class Module
}
