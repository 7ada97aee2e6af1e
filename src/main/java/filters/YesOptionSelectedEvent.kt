package filters

/** The yes option of a bet builder yes/no row was picked. */
class YesOptionSelectedEvent
