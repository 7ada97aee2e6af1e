package update

import app.braratro.ui.Keyed

/** A sport page's components as drawn: one UI state per BraraTro event or per Overview day group. */
internal data class ComponentUpdate(val components: List<Keyed>)
