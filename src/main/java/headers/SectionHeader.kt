/*
 * Draws a section's title in bold, with 8 dp of padding above and below it.
 */
@file:JvmName("SectionHeader")

package headers

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A section's title. */
@Composable
fun Header(modifier: Modifier, title: String) {
    // The padding comes after the caller's modifier, so the caller's own size or padding applies
    // outside these 8 dp.
    Text(title, modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold)
}
