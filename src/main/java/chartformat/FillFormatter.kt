package chartformat

/** Where a line data set's fill ends (`ILineDataSetExtended.getShader`); no file calls a member. */
interface FillFormatter
