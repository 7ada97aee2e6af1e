/*
 * A Throwable subclass that carries only a message string and no cause.
 */
package app.error2

class ValidationException(message: String) : Throwable(message)
