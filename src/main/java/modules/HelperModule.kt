package modules

/** The DI module of the context-bound helpers (app/di/services/ServiceFactory). */
class HelperModule
