/*
 * Keeps a link group and a string callback, and draws the group through LinkGroupSection on a grey
 * surface.
 */
package app.competitions.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import competitions.LinkGroup

/**
 * Link group content drawn on a light grey surface.
 */
class LinkGroupContent(
    private val linkGroup: LinkGroup,
    private val onLinkClick: (String) -> Unit
) {

    @Composable
    fun Content() {
        Surface(color = Color(0xFFF4F5F5)) {
            LinkGroupSection(
                linkGroupItem = linkGroup,
                onClick = { onLinkClick(linkGroup.title) },
                modifier = Modifier
            )
        }
    }
}
