package feature.thunderbite.domain

import com.evdavio.feature.renbelor.jalvedor.domain.repository.JalveDorPushTransformer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sources.SourceCollector
import sources.SourceFlow

/**
 * id picks the collector: 0 maps sessions to logged-in flags, 1 uses JalveDorPushTransformer, and
 * any other id requires a SourceFlow.
 */
class FlowCollectorAdapter(val source : Flow<Any?>, val id : Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when(id) {
            0 -> source.collect(AccountStateFlowMapper(collector))
            1 -> source.collect(JalveDorPushTransformer(collector))
            else -> (source as SourceFlow).collect(SourceCollector(collector))
        }
    }
}
