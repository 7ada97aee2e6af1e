package modules

/** A module's scope, opened on a [context]: the providers of one component draw on it. */
class ModuleScope(@JvmField val context: ModuleContext)
