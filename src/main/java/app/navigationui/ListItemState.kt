package app.navigationui

import androidx.annotation.DrawableRes
import app.navigation3.SportsAction
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import ctamodel.Cta
import io.reactivex.Observable

/**
 * A row of the sports navigation list: the list it belongs to ([type]), its label and icon (none
 * when the server names none), the entries it expands into, whether it is expanded, the call to
 * action a tap opens, and the stream of sports actions it belongs to.
 */
data class ListItemState(
    val type: String,
    val label: String,
    @DrawableRes val icon: Int?,
    val children: List<NavigationItem>?,
    val expanded: Boolean,
    val cta: Cta?,
    val sportsActions: Observable<SportsAction>?,
)
