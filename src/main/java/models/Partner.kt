package models

/** A partner shown in the footer: its logo's address and the site a tap opens. */
class Partner(val imageUrl: String, val url: String)
