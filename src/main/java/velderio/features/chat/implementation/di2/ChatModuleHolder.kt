package velderio.features.chat.implementation.di2

/** Holds the module that FeatureDefinitions adds when it binds the chat component. */
class ChatModuleHolder {
    /** The module of the chat component. */
    class Module
}
