package injectormodules

/** The injector feature's data module. */
class InjectorDataModule
