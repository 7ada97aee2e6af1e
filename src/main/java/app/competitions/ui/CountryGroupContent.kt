/*
 * Draws one LinkGroup at full width through LinkGroupSection, passing an empty lambda as its
 * second argument.
 */
package app.competitions.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import competitions.LinkGroup

@Composable
fun CountryGroupContent(group: LinkGroup) {
    LinkGroupSection(group, {}, Modifier.fillMaxWidth());
}
