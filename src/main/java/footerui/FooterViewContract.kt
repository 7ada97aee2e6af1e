package footerui

import models.FooterPage
import models.Partner
import models.Sponsor

/** What the footer presenter shows on its view. */
interface FooterViewContract {
    fun showPartners(partners: List<Partner>)
    fun showSponsors(sponsors: List<Sponsor>)
    fun showFooterLinks(footerLinks: List<FooterPage>)
    fun showLinkedText(text: String)
}
