/*
 * Draws a titled block of tappable links, each a flag image beside a name.
 * PopularCompetitionsSection builds a fixed LinkGroup of five items and passes it to
 * LinkGroupContent, whose Content calls LinkGroupSection, which stacks a white title over a
 * FlowRow of CompetitionItem cells. Every cell receives the same no-argument onClick, so a tap
 * carries nothing about which item it came from.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import competitions.FlagIcon
import competitions.LinkGroup
import competitions.LinkItem
import app.textfield.HeadlineText
import app.textfield.LabelText
import theme.AppTheme

@Composable
fun CompetitionItem(
    item: LinkItem,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // clickable sits before background and padding, so the tap target and ripple cover the
        // whole padded white row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .background(Color.White)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription the flag is treated as decorative, and only the name
            // text is read out.
            Image(painter = painterResource(item.flag.resId), contentDescription = null)
            LabelText(item.name)
        }
    }
}

/**
 * Link group title followed by its items, two per row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LinkGroupSection(
    linkGroupItem: LinkGroup,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The 1.dp gaps between the white title and cells let whatever lies behind this Column, such
    // as the grey Surface in LinkGroupContent, show as thin separator lines.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        HeadlineText(
            linkGroupItem.title,
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(12.dp)
        )
        // With at most two items per row and weight(1f) on each, cells share a row equally; five
        // items fall into rows of 2, 2 and 1, and the lone last cell takes the full width.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            maxItemsInEachRow = 2
        ) {
            linkGroupItem.items.forEach { item ->
                CompetitionItem(
                    item = item,
                    onClick = onClick,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Popular competitions section with a fixed list of competitions.
 */
@Composable
fun PopularCompetitionsSection(
    onLinkClick: (String) -> Unit = {}
) {
    val linkGroup = LinkGroup(
        "Popular Competitions",
        listOf(
            LinkItem("NBA", FlagIcon(2131232781)),
            LinkItem("NCAA Man", FlagIcon(2131233508)),
            LinkItem("WNBA", FlagIcon(2131231733)),
            LinkItem("Olympics", FlagIcon(2131231733)),
            LinkItem("NBB Brazil", FlagIcon(2131231733))
        )
    )

    AppTheme {
        AppTheme {
            // A tap on any item reaches onLinkClick with the group title, "Popular Competitions",
            // because LinkGroupContent wraps the callback that way.
            LinkGroupContent(
                linkGroup = linkGroup,
                onLinkClick = onLinkClick
            ).Content()
        }
    }
}
