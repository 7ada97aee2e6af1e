package app.navigationui

/** Which list of the sports navigation a row or section belongs to ("SPORTS", ...), as [ListItemState.type] holds it. */
typealias ListItemType = String
