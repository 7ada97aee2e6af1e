/*
 * Single-method functional interface, so a lambda can receive a MiscLambda result.
 */
package app.callbacks

import app.providers2.MiscLambda

fun interface ResultCallback {

    fun handle(result: MiscLambda)
}
