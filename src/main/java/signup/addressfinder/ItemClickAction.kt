/*
 * A no-argument click handler that passes its stored item to onItemClick.
 */
package signup.addressfinder

class ItemClickAction(
    private val onItemClick: (AddressFinderItem) -> Unit
    , private val item: AddressFinderItem) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
