package viewdata

/** A list's items, as ProgressListView names them; no file builds or reads one yet. */
class ProgressItems
