package models

/** The footer as the server sends it: page links, partners, sponsors and the linked text below them. */
class FooterContent(
    val pages: List<FooterPage>,
    val partners: List<Partner>,
    val sponsors: List<Sponsor>,
    val linkedText: String,
)
