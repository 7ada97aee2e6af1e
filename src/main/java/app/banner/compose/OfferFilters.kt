/*
 * Draws each offer filter as a rounded, clickable chip and wraps the row of chips in an elevated
 * surface. OfferFilterBar is the entry point: it draws nothing for an empty list, and otherwise
 * passes all its arguments to OfferFilterBarContent, which renders one OfferFilterItem per filter.
 */
package app.banner.compose

import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdavio.feature.offers.data.model.OfferFilter
import app.textfield.BodyText
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip

@Composable
fun OfferFilterItem(
    filter: OfferFilter,
    onClick: () -> Unit,
) {
    // The active state picks the background and text colors as a pair, so the two always change
    // together.
    val (backgroundColor, textColor) =
        if (filter.isActive) {
            AppTheme.colors.accent to AppTheme.colors.onAccent
        } else {
            AppTheme.colors.background to AppTheme.colors.textPrimary
        }
    // Modifier order matters: clip comes before background so the fill is pill shaped, since
    // RoundedCornerShape(50) means 50 percent corners. The 12 dp padding comes after clickable, so
    // it is part of the touch area. The outer 4 dp spacing comes before clickable, so it is not.
    BodyText(
        text = filter.name,
        modifier =
            Modifier
                .testTag("offers_filters_item")
                .padding(horizontal = 4.dp)
                .clip(RoundedCornerShape(50))
                .background(backgroundColor)
                .clickable(onClick = onClick).padding(12.dp)
                .defaultMinSize(minWidth = 64.dp),
        color = textColor,
        textAlign = TextAlign.Center,
    )
}

@Composable
fun OfferFilterBar(
    modifier: Modifier,
    filters: List<OfferFilter>,
    onFilterToggle: (OfferFilter) -> Unit,
) {
    if (filters.isEmpty()) return
    Surface(elevation = FilterBarElevation) {
        OfferFilterBarContent(modifier, filters, onFilterToggle)
    }
}
