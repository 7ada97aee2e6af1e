/*
 * Immutable data-class value whose equality and hashing cover all six properties.
 */
package portal

data class PortalCard(val title: String, val name: String, val description: String, val longDescription: String, val cardType: String, val loginRequired: Boolean) {
}
