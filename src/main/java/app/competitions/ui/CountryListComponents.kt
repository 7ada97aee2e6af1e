/*
 * Builds a collapsible list of countries in which each country can expand to show its competitions
 * as tappable badges. CollapsingGroup draws a headline and then one CountryRow per country. Each
 * CountryRow keeps its own expanded flag, rotates a chevron to match it, and reveals one BadgeItem
 * per competition. A badge tap sends that competition's id to the onClick passed into
 * CollapsingGroup. Expansion state is held with remember inside each CountryRow, so callers
 * neither see nor control it. PopularCountriesSection builds a fixed sample group and shows it
 * inside AppTheme and a Surface.
 */
@file:JvmName("CountryListComponents")

package app.competitions.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.competitions.model.CollapsingGroupItem
import app.competitions.model.Competition
import app.competitions.model.Country
import competitions.FlagIcon
import theme.LocalAppColors
import app.textfield.BodyText
import app.textfield.HeadlineText
import app.textfield.TextComposable
import theme.AppTheme

/**
 * Background and clickable come before padding, so the whole padded box is tinted and tappable.
 * The caller's modifier is chained last, after the padding.
 */
@Composable
fun BadgeItem(text: String, count: Int, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = Modifier
            .background(color = Color(0xFFF3F7F8))
            .clickable(onClick = onClick)
            .padding(start = 14.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BodyText(text)
        // The count is shown as plain decimal text; CountryRow passes competition.percent here, so
        // 21 shows as "21".
        TextComposable(count.toString(), color = Color(0xFF517589))
    }
}

@Composable
fun PopularCountriesSection() {
    // Fixed sample data. Only USA starts expanded and has competitions. Brazil and Spain have
    // empty lists, so expanding them reveals nothing.
    val game = CollapsingGroupItem("Popular Countries", listOf(
        Country("USA", FlagIcon(R.drawable.flag_usa), true, listOf(
            Competition("NBA", 21, ""),
            Competition("WNBA", 41, ""))
        ),
        Country("Brazil", FlagIcon(R.drawable.flag_brasil), false, emptyList()),
        Country("Spain", FlagIcon(R.drawable.flag_spain), false, emptyList())
    ))
    AppTheme {
        Surface(color = Color(0xFFF4F5F5)) {
            // The click handler is empty, so badge taps in this sample section have no effect.
            CollapsingGroup(modifier = Modifier, onClick = {}, collapsingGroupItem = game)
        }
    }
}

/**
 * remember has no key, so if this call site later receives a different country, the earlier
 * expanded value is kept and showSuccesses is not read again.
 */
@Composable
fun CountryRow(country: Country,
               onClick: (String) -> Unit,
               modifier: Modifier){
    // Starts from the country's own flag and is toggled by tapping the header row
    val expanded = remember { mutableStateOf(country.showSuccesses) }
    // The target is 180 when expanded and 0 when collapsed, so the chevron turns half a circle on
    // each toggle and is animated between the two angles.
    val rotationState by animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        label = "chevron animation")
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier){
        // Only this header row toggles expansion. Badge taps go to onClick instead and do not
        // collapse the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded.value = !expanded.value }
                .background(color = LocalAppColors.current.background)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The outer row uses the default start arrangement, so the chevron sits directly after
            // the flag and name rather than at the far edge.
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
                verticalAlignment = Alignment.CenterVertically){
                Image(
                    painter = painterResource(country.flagIcon.resId),
                    contentDescription = null
                )
                BodyText(country.name)
            }
            Image(
                painter = painterResource(R.drawable.chevron),
                contentDescription = null,
                modifier = Modifier.rotate(rotationState)
            )
        }

        // The competitions column is only composed while expanded is true, and it animates in and
        // out with the default transitions.
        AnimatedVisibility(
            visible = expanded.value
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // Each badge forwards its own competition id. An empty competitions list draws no
                // badges.
                country.competitions.forEach { competition ->
                    BadgeItem(
                        competition.name,
                        competition.percent,
                        onClick = {
                            onClick(competition.id)
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
fun CollapsingGroup(collapsingGroupItem: CollapsingGroupItem,
                    onClick: (String) -> Unit,
                    modifier: Modifier){
    // The 1dp spacing leaves a gap between the headline and each country row, and between the rows
    // themselves.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.spacedBy(1.dp),
        horizontalAlignment = Alignment.Start
    ) {

        HeadlineText(
            collapsingGroupItem.title,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LocalAppColors.current.background)
                .padding(12.dp)
        )
        collapsingGroupItem.countries.forEach{ country ->
            CountryRow(
                country = country,
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick)
        }
    }
}
