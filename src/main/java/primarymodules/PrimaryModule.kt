package primarymodules

/** The main module of the primary feature component. */
class PrimaryModule
