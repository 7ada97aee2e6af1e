package app.di4

/** A factory that hands out one object built beforehand. */
class InstanceFactory<T>(@JvmField val instance: T) : Factory<T> {
    override fun get(): T = instance
}
