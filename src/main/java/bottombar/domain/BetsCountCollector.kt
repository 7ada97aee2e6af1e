/*
 * Keeps a running total in the shared IntRef and forwards each new total. For example, a total of
 * 3 followed by an update of 2 emits 5.
 */
package bottombar.domain

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class BetsCountCollector<T>(private val count: Ref.IntRef, private val downstream: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        count.element += (value as Number).toInt()
        downstream.emit(count.element)
    }
}
