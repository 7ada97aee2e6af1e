/*
 * Holds one DataSource, handed in by injection through its constructor.
 */
package repository

import datasource.DataSource
import javax.inject.Inject

class DataRepository @Inject constructor(
    private val dataSource: DataSource,
)
