package app.compose.lambdas

import layouts.Tab

/** The competitions screen's state as its top bar and tab bar draw it: the title and the tabs. */
data class ViewState(
    val title: String,
    val tabs: List<Tab>,
)
