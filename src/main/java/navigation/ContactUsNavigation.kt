package navigation

/** Where the contact-us calls to action lead. */
interface ContactUsNavigation {
    fun launchContactUs()
    fun openExternalUrl(url: String)
    fun openMailto(address: String, subject: String?)
    fun openCustom(type: String, value: String, title: String?)
    fun handleOther()
}
