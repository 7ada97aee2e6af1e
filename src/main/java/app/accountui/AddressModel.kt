package app.accountui

/** The address that the account screens show. */
class AddressModel(val address: String)
