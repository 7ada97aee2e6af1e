/*
 * Lays the loaded portal out as a lazily composed, full-screen column on the theme's background
 * colour, with one PortalSection per entry of content.sections in list order.
 */
package portal

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.portal.PortalSection
import com.evdavio.core.navigation.model.enums.SaferGamblingCard
import com.evdavio.feature.obrevo.ui.viewmodels.PortalState
import theme.LocalAppColors

/** The loaded safer-gambling portal: its sections one under another, each through [PortalSection]. */
@Composable
fun PortalContent(
    content: PortalState.Content,
    onCardClick: (PortalState.Section, SaferGamblingCard) -> Unit,
    onFooterClick: () -> Unit,
) {
    LazyColumn(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        // Without a key, rows are tracked by position, and every section gets the same two click
        // callbacks.
        items(content.sections) { PortalSection(it, onCardClick, onFooterClick) }
    }
}
