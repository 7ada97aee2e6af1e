package theme

import androidx.compose.ui.unit.sp

/** The size of running text, the same as the typography's body style. */
val bodyTextSize = 14.sp
