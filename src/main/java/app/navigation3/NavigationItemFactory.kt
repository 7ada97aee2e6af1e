/*
 * Converts a NavigationItem into a ListItemState row. The icon is chosen from the text after the
 * last '-' in the item's icon string, and the shared sports observable is attached to every row.
 */
package app.navigation3

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import app.cta.CtaMapper
import app.navigationui.ListItemState
import app.sporticons.SportIcons
import app.parcel.TextResolver
import io.reactivex.Observable

class NavigationItemFactory(
    val iconFactory: IconResolver,
    val sportsCache: Observable<SportsAction>?
) {
    fun createItem(type: String, item: NavigationItem): ListItemState {
        // With no '-' the whole string is used. For example, "sport-12" gives "12" and so
        // SportIcons.iconFor(12), "icon-virtuals" gives the virtuals drawable, and any other id
        // gets the fixed fallback value.
        val id = item.icon.substringAfterLast("-")
        // numeric ids are sport ids with their own icons
        val icon = when (id) {
            "esports" -> R.drawable.ic_esports
            "virtuals" -> R.drawable.ic_virtuals
            else -> if (id.isNotEmpty() && TextResolver.isNumeric(id)) SportIcons.iconFor(id.toLong()) else 2131233416
        }
        // An empty icon string yields a null icon. Every row starts with false, and cta is mapped
        // only when present.
        return ListItemState(
            type,
            item.label,
            if (item.icon.isNotEmpty()) icon else null,
            item.children_links,
            false,
            item.cta?.let { CtaMapper.map(it, null) },
            sportsCache?.let { it }
        )
    }
}
