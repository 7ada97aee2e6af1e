package filters

/** One choice of a list's filter. No member is read yet. */
class FilterOption
