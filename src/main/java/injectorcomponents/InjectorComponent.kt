package injectorcomponents

/** The injector feature's component, over its generated [impl]. */
class InjectorComponent(val impl: InjectorComponentImpl)
