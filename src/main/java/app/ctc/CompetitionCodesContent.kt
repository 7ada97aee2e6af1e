/*
 * Renders competition code models in one of two layouts chosen by the competition type. The public
 * entry point picks the layout and passes a plain Modifier when none is given. The icon layout
 * places one header per code along a row. The group layout stacks the code texts above a bordered
 * box holding each code's award cards. The border brush comes from the current color scheme
 * composition local, so this must run inside a composition that provides it.
 */
@file:JvmName("CompetitionCodesContent")

package app.ctc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import renbelor.award.AnimatedAwardCard
import app.awards.largeSpacing
import app.awards.sectionSpacing
import app.ui.award.awardBorder
import androidx.compose.material3.Text
import ui.style.CtcLocals
import competition.CompetitionType
import domain.CtcModel

/**
 * Dispatches on the competition type; a null modifier becomes the empty Modifier so the private
 * layouts never receive null.
 */
@Composable
fun renderCompetitionCodes(competitionType: CompetitionType, codeConfigurations: List<CtcModel>, modifier: Modifier?) {
    when (competitionType) {
        CompetitionType.ICONS -> renderCodeIcons(modifier ?: androidx.compose.ui.Modifier, codeConfigurations)
        CompetitionType.GROUP -> renderCodeGroups(modifier ?: androidx.compose.ui.Modifier, codeConfigurations)
    }
}

@Composable
private fun renderCodeIcons(modifier: Modifier, codes: List<CtcModel>) {
    Row(
        modifier = modifier
    ) {
        // Each header gets Modifier.align(Alignment.Bottom) from the Row scope, so headers of
        // different heights line up along their bottom edges.
        codes.forEach { code ->
            val alignItems = Modifier.align(Alignment.Bottom)
            GroupHeader(alignItems, code)
        }
    }
}

@Composable
private fun renderCodeGroups(modifier: Modifier, codes: List<CtcModel>) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first row lists every code's text, spaced by largeSpacing.
        Row(horizontalArrangement = Arrangement.spacedBy(largeSpacing)) {
            codes.forEach { code ->
                Text(text = code.text)
            }
        }

        // Read during composition, so the border follows whichever color scheme is provided above
        // this call.
        val previewColorScheme = CtcLocals.ctcColorScheme.current
        val borderColor = previewColorScheme.verticalBrush

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .awardBorder(
                    borderColor,
                    cornerRadius = 14.dp,
                    borderWidth = 4.dp
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            // One row of award cards per code
            Row(horizontalArrangement = Arrangement.spacedBy(largeSpacing)) {
                codes.forEach { code ->
                    Row(horizontalArrangement = Arrangement.spacedBy(sectionSpacing)) {
                        // Within one code, each award id becomes a 12 by 36 dp card using that
                        // code's image; a code with no awards yields an empty row.
                        code.awards.forEach { awardId ->
                            AnimatedAwardCard(awardId, code.image, Modifier.size(width = 12.dp, height = 36.dp))
                        }
                    }
                }
            }
        }
    }
}
