package headerview

/** The virtual sports header screen, as its schedule binder fills it. */
interface VirtualSportsHeaderView
