package injectormodules

/** The injector feature's UI module. */
class InjectorUiModule
