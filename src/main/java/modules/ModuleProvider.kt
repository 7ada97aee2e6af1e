package modules

/** A DI module that the components hand to their bindings; [kind] tells the components apart. */
class ModuleProvider(@JvmField val kind: Int)
