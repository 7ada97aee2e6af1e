/*
 * Outcome with display text, support text and leg description strings.
 */
package velderio.overview.models

data class Outcome(
    val text:String,
    val supportText:String,
    val legDescriptions:List<String>
)
