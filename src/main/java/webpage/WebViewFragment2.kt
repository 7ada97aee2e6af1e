/*
 * Shows presenter-supplied HTML in a dialog. onCreateView builds on the base view, inserts a
 * margined WebView into the vp_web_view container and keeps references to it and the scroll view.
 * loadHtml renders markup into that WebView. The error hooks hide the scroll view while the base
 * error view is shown, and restore it when the error is hidden.
 */
package webpage

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import calrinex.di.PresenterProvider
import com.evdavio.commons.presentation.views.custom.WebViewTools
import app.ui.color.ColorResolver
import dialogs.BaseMvpDialogFragment
import locator.ServiceLocator
import finder.BetfinderInfoPresenter

class WebViewFragment2 : BaseMvpDialogFragment<BetfinderInfoPresenter>(), HtmlView {

    /**
     * Both stay null until onCreateView runs, so loadHtml before that does nothing.
     */
    var webView: WebView? = null
    var scrollView: ScrollView? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?) =
        inflater.inflate(R.layout.frag_base_web_page, container, false)

    override fun initPresenter() {
        // The presenter comes from the PresenterProvider registered in ServiceLocator rather than
        // being built here.
        presenter = ServiceLocator[PresenterProvider::class.java].presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Overlay_WebViewDialog)
        dialogThemeId = R.style.Dialog_WebViewDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The double-bang throws if the base class returns no view.
        return super.onCreateView(inflater, container, savedInstanceState)!!.apply {
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // The margin_default dimension is truncated to whole pixels and applied equally on all
            // four sides.
            val dp10 = context.resources.getDimension(R.dimen.margin_default).toInt()
            lp.setMargins(dp10, dp10, dp10, dp10)

            val vp = findViewById<ViewGroup>(R.id.vp_web_view)
            val wv = WebViewTools.setupWebView(vp, lp, Color.TRANSPARENT)
            wv.setBackgroundColor(
                ColorResolver.getColor(
                    context,
                    R.color.dialog_background
                )
            )
            webView = wv
            scrollView = findViewById(R.id.scrollview)
        }
    }

    override fun loadHtml(htmlText: String) {
        // Loads with no base URL or history URL, declaring the text as UTF-8 HTML.
        webView?.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null)
    }

    override fun showErrorView(coreErrorMessage: String?) {
        super.showErrorView(coreErrorMessage)
        scrollView?.visibility = View.GONE
    }

    override fun hideErrorView() {
        super.hideErrorView()
        scrollView?.visibility = View.VISIBLE
    }

    /**
     * Intents delivered to this dialog are ignored.
     */
    override fun handleIntent(intent: Intent?) {
    }
}
