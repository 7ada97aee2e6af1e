package locale

/** The source of the device's locale, as the flow-id generator takes it. */
class LocaleProvider
