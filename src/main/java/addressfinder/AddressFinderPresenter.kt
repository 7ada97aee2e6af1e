package addressfinder

/**
 * The address finder behind an address field: [searchAddresses] looks the typed text up and answers through the
 * field's adapter; [containerId], while set, names the group of addresses a search is opened on.
 */
interface AddressFinderPresenter {
    var containerId: String?

    fun searchAddresses(text: String)
}
