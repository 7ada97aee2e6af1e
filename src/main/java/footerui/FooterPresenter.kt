package footerui

import com.evdavio.core.navigation.model.WebNavigationCta
import cta.CtaNavigator
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import le.FooterRepository
import models.FooterPage
import retrofit2.HttpException

/**
 * Loads the footer from the server and shows it on [view]; a tapped partner, sponsor or page opens
 * in the browser. When the server can't be reached, the footer stays empty.
 */
class FooterPresenter(private val repository: FooterRepository, private val navigator: CtaNavigator) {

    var view: FooterViewContract? = null

    /** Where the loads run; [detach] stops them, and the presenter can be attached again. */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    suspend fun loadFooter() {
        val footer = try {
            repository.footer()
        } catch (e: IOException) {
            return
        } catch (e: HttpException) {
            return
        }
        view?.run {
            showFooterLinks(footer.pages)
            showPartners(footer.partners)
            showSponsors(footer.sponsors)
            showLinkedText(footer.linkedText)
        }
    }

    fun detach() {
        view = null
        scope.coroutineContext.cancelChildren()
    }

    fun onPartnerClicked(url: String) = open(url)

    fun onSponsorClicked(url: String) = open(url)

    fun onFooterLinkClicked(page: FooterPage) = open(page.url)

    private fun open(url: String) {
        navigator.navigate(WebNavigationCta(url))
    }
}
