package chartformat

/** Formats a data set's values for display (`IDataSet.getValueFormatter`/`setFormatter`); no file calls a member. */
interface ValueFormatter
