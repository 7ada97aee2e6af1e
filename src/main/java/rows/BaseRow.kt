package rows

/**
 * A row that a form or list adapter renders.
 */
interface BaseRow
