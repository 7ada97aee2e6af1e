/*
 * Joins three strings in order, with no separator between them.
 */
package appcore

object StringHelper {
    fun concat3(first: String, second: String, third: String): String = first + second + third
}
