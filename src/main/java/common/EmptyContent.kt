package common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Nothing to show: an empty space of [modifier]'s size. */
@Composable
fun EmptyContent(modifier: Modifier) = Spacer(modifier)
