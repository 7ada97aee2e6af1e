/*
 * Draws a top-anchored background image scaled to fill the width, but only for one specific count;
 * otherwise it emits nothing.
 */
package app.crack.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun CodeBackground(crackCount: Long?, modifier: Modifier) {
    // Only exactly 100L selects the drawable; 99L, 101L and null all give null, so no image is
    // shown.
    val crackCode = when(crackCount) {
        100L -> painterResource(R.drawable.usp_crack_the_code_bg)
        else -> null
    }
    
    crackCode?.let {
        Image(
            painter = it,
            contentDescription = "crack the code background",
            modifier = modifier,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
    }
}
