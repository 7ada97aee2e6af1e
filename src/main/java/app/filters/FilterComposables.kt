package app.filters

/**
 * The row that a keyed selection message carries (KeyedRow, RowEntry): a meeting tab's row or a
 * filter row's item, posted with the id that was picked.
 */
interface FilterComposables
