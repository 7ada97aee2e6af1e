package app.account

/** An address as the account holds it. */
class AddressEntry(val address: String)
