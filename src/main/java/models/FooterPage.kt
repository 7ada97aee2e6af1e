package models

/** A page the footer links to: the link's text and the page's address. */
class FooterPage(val title: String, val url: String)
