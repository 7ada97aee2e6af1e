/*
 * Open base class with no members, extended by VoidInstanceHolder.
 */
package app.mocking

open class EmptyHolder
