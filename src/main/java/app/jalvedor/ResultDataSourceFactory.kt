package app.jalvedor

import app.datasource.JalvedorDataSource
import app.format.BetCollection

/**
 * Builds a JalvedorDataSource bound to one BetCollection.
 */
interface ResultDataSourceFactory {
    fun create(collection: BetCollection): JalvedorDataSource
}
