package viewdata

/** A reality-check warning, as AccountDetailsView names it; no file builds or reads one yet. */
class RealityCheckData
