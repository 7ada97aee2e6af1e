package modules

/** What a [ModuleScope] is opened on; its providers hand it out as the scope's context. */
class ModuleContext
