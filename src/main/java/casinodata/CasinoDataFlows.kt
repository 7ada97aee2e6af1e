package casinodata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation

/** The casino data's flows: the tasks that feed them. */
object CasinoDataFlows {

    /** Sends [index] on [channel], for [callback]; [completion] is the task's caller, none when launched anew. */
    class IndexSendTask(
        val channel: SendChannel<Int>,
        val index: Int,
        val callback: CasinoDataSource.Callback,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = channel.send(index)
    }
}
