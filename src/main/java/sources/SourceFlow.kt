package sources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A source's flow of values. */
interface SourceFlow : Flow<Any?>

/** Hands each value of a source on to [downstream] as it comes. */
class SourceCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
