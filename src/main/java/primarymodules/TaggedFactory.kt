package primarymodules

import app.di4.Factory

/** The binding [tag] of [module]: get() yields the module itself. */
class TaggedFactory(@JvmField val module: Any, @JvmField val tag: Int) : Factory<Any> {
    override fun get(): Any = module
}
