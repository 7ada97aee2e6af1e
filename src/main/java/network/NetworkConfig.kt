package network

/**
 * The server set-up a component hands out through the ServiceLocator: a primary and a secondary value
 * that the composition locals' defaults read.
 */
interface NetworkConfig {
    fun primaryValue(): Any?

    fun secondaryValue(): Any?
}
