package renbelor.award

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import awardmodel.AwardItem

/** The [award]'s card: its number, after its image is shown for a moment whenever the number changes. */
@Composable
fun AwardCard(award: AwardItem, modifier: Modifier) {
    AnimatedAwardCard(award.number, award.image, modifier)
}
