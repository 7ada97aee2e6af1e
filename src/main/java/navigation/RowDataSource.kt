package navigation

import transform.DataTransformer

/** The rows' source: rows built by [rowBuilder] over data shaped by [dataTransformer]. */
class RowDataSource(val rowBuilder: RowBuilder, val dataTransformer: DataTransformer)
