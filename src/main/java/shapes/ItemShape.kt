package shapes

import androidx.compose.ui.graphics.Shape

/** The outline a casino layout's surface is drawn and clipped to. */
interface ItemShape : Shape
