package models

/**
 * A sponsor shown in the footer: the name of a bundled logo ([icon]), the address of its remote
 * logo, the site a tap opens and the logo's [ratio] (48 and above shows it at full height).
 */
class Sponsor(val icon: String, val imageUrl: String, val url: String, val ratio: Float)
