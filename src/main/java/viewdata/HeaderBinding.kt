package viewdata

/** A result header, as ActionView names it; no file builds or reads one yet. */
class HeaderBinding
