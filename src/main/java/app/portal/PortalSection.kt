package app.portal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.textfield.StyledText
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.feature.obrevo.ui.viewmodels.PortalState

/**
 * One section of the safer-gambling portal: its title, its cards (a tap hands the section and the
 * card's tool to [onCardClick]) and, when the section has one, the "More help" footer.
 */
@Composable
fun PortalSection(
    section: PortalState.Section,
    onCardClick: (PortalState.Section, SaferGamblingCard) -> Unit,
    onFooterClick: () -> Unit,
) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        StyledText(section.title, Modifier.padding(top = 16.dp))
        section.cards.forEach { SafeGamblingCardRow(it) { card -> onCardClick(section, card) } }
        if (section.withFooter) SafeGamblingFooter(onFooterClick)
    }
}
