package app.regulatory

/** The regulator's notice, as HTML. */
data class RegulatoryInfo(val regulatoryText: String)
