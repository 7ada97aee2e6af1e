@file:JvmName("SectionComposables")

package app.portal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A portal card's icon, drawn in its own colours (IndexContentFunction redraws it under its compiled name). */
@Composable
@JvmName("IndexedSection")
fun SectionComposables(iconRes: Int) {
    Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
}
