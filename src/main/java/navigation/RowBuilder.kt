package navigation

/** Builds the rows that a [RowDataSource] serves. */
class RowBuilder
