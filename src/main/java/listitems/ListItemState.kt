package listitems

/** What a list of entries shows above them: its [title]. */
data class ListItemState(val title: String)
