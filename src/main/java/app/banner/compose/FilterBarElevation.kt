package app.banner.compose

import androidx.compose.ui.unit.dp

/** The shadow under the offers filter bar, lifting it over the list that scrolls beneath. */
val FilterBarElevation = 4.dp
