/*
 * Dispatches a view click to one of four behaviours chosen by kind, casting target and payload to
 * the types that branch expects. Kind 0 hands a Country to a callback, 1 selects the away option
 * on a radio row, 2 sends an EntrySelected action for a listing entry, and any other value turns a
 * CTA link's action into a message for a static page's handler.
 */
package app.mobile.prefix

import android.view.View
import com.evdavio.core.navigation.model.StaticPagesDetailCta
import com.lamudi.phonefield.Country
import listing.ListingView
import listingactions.EntrySelected
import listingmodel.ListingSection
import rowmodels.RadioRow as HomeAwayOption
import app.velderio.rows.RadioOptionHolder as HomeAwaySelector
import staticpages.StaticPageView
import staticpagesmodel.CtaLink

/**
 * The kind, target and payload are fixed at construction, so a kind that does not match the
 * runtime types of target and payload throws ClassCastException only when the view is clicked.
 */
class ClickHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val country = payload as Country
                (target as (Country) -> Unit).invoke(country)
            }
            1 -> {
                val selector = target as HomeAwaySelector
                val option = payload as HomeAwayOption
                // The away button's current checked state is passed together with the AWAY option
                // and the row model.
                selector.selectOption(
                    selector.binding.away,
                    selector.binding.away.isChecked,
                    HomeAwayOption.RadioOption.AWAY,
                    option,
                )
            }
            2 -> {
                val listingView = target as ListingView
                val entry = payload as ListingSection.Entry
                listingView.listeners.onAction.invoke(EntrySelected(entry))
            }
            else -> {
                val staticPageView = target as StaticPageView
                val ctaLink = payload as CtaLink
                staticPageView.ctaHandler.handle(
                    StaticPagesDetailCta.toCtaMessage(ctaLink.action),
                )
            }
        }
    }
}
