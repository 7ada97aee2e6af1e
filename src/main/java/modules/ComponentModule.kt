package modules

/** The DI module that binds the app's [handlers.EventHandler]. */
class ComponentModule
