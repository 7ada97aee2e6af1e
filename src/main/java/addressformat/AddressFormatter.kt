package addressformat

/** The formatter of the addresses the geocoder finds; the location use cases share this one. */
object AddressFormatter
