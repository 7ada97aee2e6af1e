/*
 * Draws a link group either as a titled white list or as a two-column grid of tiles, and adds a
 * sample preview. LinkGroupSection stacks one LinkItemRow per item. LinkGroupGrid hands its items
 * to FlowRowItemsContent, which emits a LinkItemTile for each. In both, every item gets the single
 * onClick passed in, so a click does not tell which item was chosen.
 */
package app.competitions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import links.FlagIcon
import links.LinkGroup
import links.LinkItem
import resources.R
import theme.AppTheme
import app.textfield.BodyText
import app.textfield.StyledText

@Composable
fun LinkGroupSection(linkGroupItem: LinkGroup, onClick: () -> Unit, modifier: Modifier) {
    // Minimum intrinsic height makes the column just as tall as its title and rows need. The 1.dp
    // spacing leaves thin gaps between the white children, and whatever lies behind shows through
    // them.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.Start
    ) {
        StyledText(
            text = linkGroupItem.sectionTitle,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(12.dp)
        )
        // Rows follow list order; an empty list leaves only the title.
        linkGroupItem.linkItems.forEach { linkItem ->
            LinkItemRow(linkItem, onClick, Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun UpcomingEventsPreview() {
    // Fixed three-item sample group; the section is drawn with a click that does nothing.
    val linkGroup = LinkGroup(
        "Upcoming Events",
        listOf(
            LinkItem("In-Play", FlagIcon(R.drawable.flag_turquoise)),
            LinkItem("Today", FlagIcon(R.drawable.flag_yellow_ref)),
            LinkItem("Tomorrow", FlagIcon(R.drawable.casino_casino_site_auto_roulette)),
        )
    )
    AppTheme {
        Surface(color = Color(0xFFF4F5F5)) {
            LinkGroupSection(linkGroup, {}, Modifier)
        }
    }
}

@Composable
fun LinkItemRow(linkItem: LinkItem, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier
    ) {
        // clickable comes before background and padding, so the whole padded row takes the click,
        // not just its content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .background(Color.White, RectangleShape)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painterResource(linkItem.icon.drawableRes), contentDescription = null) // decorative icons
                BodyText(linkItem.name)
            }
            // The trailing arrow is drawn turned 90 degrees counterclockwise from its drawable.
            Image(
                painter = painterResource(R.drawable.common_arrow_small),
                contentDescription = null,
                modifier = Modifier.rotate(-90f)
            )
        }
    }
}

/**
 * The group's title over its items as tiles, two to a row (five give rows of 2, 2 and 1); every
 * tile runs the same onClick.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LinkGroupGrid(linkGroup: LinkGroup, onClick: () -> Unit, modifier: Modifier) {
    Column(modifier = modifier.height(IntrinsicSize.Min), verticalArrangement = Arrangement.spacedBy(1.dp)) {
        StyledText(
            text = linkGroup.sectionTitle,
            modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape).padding(12.dp)
        )
        // At most two tiles share a row. With the weight 1f and fill set in FlowRowItemsContent, a
        // lone last tile stretches to the full row width.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            maxItemsInEachRow = 2
        ) {
            // The content lambda is called directly with the current composer and changed = 0, so
            // it asks the composer whether the scope changed.
            FlowRowItemsContent(linkGroup, onClick)(this, currentComposer, 0)
        }
    }
}

/** One clickable white tile: the item's icon beside its name. */
@Composable
fun LinkItemTile(linkItem: LinkItem, onClick: () -> Unit, modifier: Modifier) {
    // Size comes from the caller's modifier, which is the weighted one inside a grid; clicks cover
    // the padded area.
    Row(
        modifier = modifier.clickable(onClick = onClick).background(Color.White).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(linkItem.icon.drawableRes), contentDescription = null)
        BodyText(linkItem.name)
    }
}
