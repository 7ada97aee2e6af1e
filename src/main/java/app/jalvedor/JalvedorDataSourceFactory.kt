/*
 * Implements ResultDataSourceFactory by building a JalvedorDataSource from the shared provider and
 * data transformer plus the given bet collection.
 */
package app.jalvedor

import app.datasource.JalvedorDataSource
import app.datasource.JalvedorDataTransformer
import app.format.BetCollection
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider

class JalvedorDataSourceFactory(
    val provider: JalvedorDataProvider,
    val dataTransformer: JalvedorDataTransformer,
) : ResultDataSourceFactory {

    /**
     * Each call returns a new source, and nothing is cached between collections.
     */
    override fun create(collection: BetCollection): JalvedorDataSource =
        JalvedorDataSource(
            provider,
            dataTransformer,
            collection
        )
}
