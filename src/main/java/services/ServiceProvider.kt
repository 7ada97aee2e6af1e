package services

/** A DI module that hands out one service. */
interface ServiceProvider {
    fun get(): Any
}
