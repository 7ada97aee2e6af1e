/*
 * Groups a list of outcomes into one market value.
 */
package velderio.overview.models

data class Market(
    val outcomes:List<Outcome>
)
