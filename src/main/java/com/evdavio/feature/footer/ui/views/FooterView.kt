/*
 * Builds a footer with partner logos, sponsor logos, page links and linked text, driven by a
 * presenter that is bound to this view while it is attached to a window. Attaching sets the
 * presenter's view and launches loadFooter in the presenter's scope. The FooterViewContract show
 * methods each clear and rebuild their own container. Taps on logos and links go back to the
 * presenter, and detaching calls detach.
 */
package com.evdavio.feature.footer.ui.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.google.android.flexbox.FlexboxLayout
import app.competitions.ui.DependencyCallback
import footerui.FooterViewContract
import footerui.SponsorIcons
import extensions.lazyValue
import extensions.setVisible
import kotlinx.coroutines.launch
import footerui.FooterPresenter
import models.FooterPage
import models.Partner
import models.Sponsor
import scopes.presenterScope
import app.parcel.TextResolver

class FooterView : RelativeLayout, FooterViewContract {

    /**
     * Shared by every link and separator. Inside apply, the left, top and bottom margins are the
     * params' own current values, so only the right margin changes, to spacing1.
     */
    private val linkLayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    ).apply {
        setMargins(
            leftMargin,
            topMargin,
            resources.getDimensionPixelSize(R.dimen.spacing1),
            bottomMargin,
        )
    }

    private val itemSpacing = resources.getDimensionPixelSize(R.dimen.footerItemSpacing)
    /**
     * Initialized before the constructor body runs, so it is ready for the inflate call there.
     */
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Resolved through lazyValue and cast to FooterPresenter, so a different type from the
     * callback throws ClassCastException where the presenter is first read.
     */
    private val presenter by lazyValue { DependencyCallback(3).invoke() as FooterPresenter }
    /**
     * Assigned in the constructor after footer_view is inflated into this layout. The !! throws if
     * that layout has no linksContainer.
     */
    private val linksContainer: FlexboxLayout

    private val imageLoader = ImageLoader.newInstance(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutInflater.inflate(R.layout.footer_view, this, true)
        linksContainer = findViewById<FlexboxLayout>(R.id.linksContainer)!!
    }

    override fun showPartners(partners: List<Partner>) {
        val sizeOfImage = resources.getDimensionPixelSize(R.dimen.footerIconPartnerSize)
        // One square params object is shared by all partner images.
        val imgParams = FlexboxLayout.LayoutParams(sizeOfImage, sizeOfImage).apply {
            setMargins(itemSpacing, itemSpacing, itemSpacing, itemSpacing)
        }

        findViewById<FlexboxLayout>(R.id.partnersContainer)!!.let {
            it.setVisible(partners.isNotEmpty(), false)
            // Clearing first makes a repeated call replace the logos instead of appending to them.
            it.removeAllViews()
            partners.forEach { partner ->
                val imageView = ImageView(context)
                imageLoader.loadImageDefault(imageView, partner.imageUrl)
                imageView.setOnClickListener { presenter.onPartnerClicked(partner.url) }
                imageView.contentDescription = imageView.context.getString(R.string.footer_partner_image_description)
                it.addView(imageView, imgParams)
            }
        }
    }

    override fun showSponsors(sponsors: List<Sponsor>) {
        val sizeOfImage = resources.getDimensionPixelSize(R.dimen.footerIconSponsorSize)
        findViewById<FlexboxLayout>(R.id.sponsorsContainer)!!.let {
            it.setVisible(sponsors.isNotEmpty(), false)
            it.removeAllViews()
            sponsors.forEach { sponsor ->
                val imageView = ImageView(context)
                // Bundled icons keep the full size. Remote images with a ratio below 48 get a
                // proportionally shorter height: for example, size 40 and ratio 24 give 40 * 0.5 =
                // 20.
                var height = sizeOfImage
                // A bundled icon is used when one exists, otherwise the remote image is loaded
                val resId = SponsorIcons.resourceFor(sponsor.icon)
                if (resId != -1) {
                    imageView.setImageResource(resId)
                } else {
                    imageLoader.loadImageDefault(imageView, sponsor.imageUrl)
                    if ( sponsor.ratio < 48.0f ) {
                        height = (sizeOfImage * (sponsor.ratio / 48.0f)).toInt()
                    }
                }
                imageView.setOnClickListener { presenter.onSponsorClicked(sponsor.url) }
                imageView.contentDescription = imageView.context.getString(R.string.footer_sponsor_image_description)
                // Created per sponsor because the height can differ from one sponsor to the next.
                val imgParams = FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height)
                imgParams.setMargins(itemSpacing, itemSpacing, itemSpacing, itemSpacing)
                it.addView(imageView, imgParams)
            }
        }
    }

    override fun showFooterLinks(footerLinks: List<FooterPage>) {
        linksContainer.setVisible(footerLinks.isNotEmpty(), false)
        linksContainer.removeAllViews()
        footerLinks.forEachIndexed { index, footerPage ->
            val footerLink = layoutInflater.inflate(R.layout.footer_link_view, this, false)
            footerLink.findViewById<TextView>(R.id.footerLink)!!.let { footerLinkView ->
                footerLinkView.text = footerPage.title
                footerLinkView.setOnClickListener { presenter.onFooterLinkClicked(footerPage) }
            }
            linksContainer.addView(footerLink, linkLayoutParams)
            // A separator follows every link except the last, so three links give five children:
            // link, separator, link, separator, link.
            if (index != footerLinks.lastIndex) {
                val separator = layoutInflater.inflate(R.layout.footer_link_separator, this, false)
                linksContainer.addView(separator, linkLayoutParams)
            }
        }
    }

    override fun showLinkedText(text: String) {
        findViewById<TextView>(R.id.linkedText)!!.let {
            it.text = TextResolver.resolve(text)
            // Without LinkMovementMethod, links in the resolved text would not react to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is set before loadFooter is launched, and each new attachment to a window
        // starts another load.
        presenter.view = this
        presenter.presenterScope.launch { presenter.loadFooter() }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detach()
    }


    companion object {
        const val ZERO_VALUE = 0

        /** A tap on one of [view]'s footer links. */
        @JvmStatic
        fun onFooterLinkClick(view: FooterView, link: FooterPage) = view.presenter.onFooterLinkClicked(link)
    }

}
