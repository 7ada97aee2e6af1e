package signup.addressfinder

/** One address found for the typed query: its first line and the rest of it. */
data class AddressFinderItem(val title: String, val subtitle: String)
