/*
 * Implements many single-method callback interfaces on one class. The constructor's int is stored
 * as type, and invoke and the one-argument apply use it to choose their behaviour. The
 * two-argument apply is a reducer: it folds a CasinoSearchResult into the previous
 * CasinoSearchViewState and returns the new state. Several overrides ignore their inputs and
 * return fixed values. The companion holds static helpers for varint sizes, buffer reads, string
 * building and registering algorithm names on a ConfigurableProvider.
 */
package app.util2

import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SingleSelectionLayout
import androidx.compose.foundation.text.selection.f_2
import androidx.media3.exoplayer.source.n_2
import app.actions.Action
import app.consumers.ValueConsumer
import app.data.Dispatcher
import app.events.EventRecord
import app.feature.CallbackAdapter
import app.functions.BiMapper
import app.functions.Mapper
import app.init.MappingFunction
import app.input.PointerInputBlock
import app.stream.Stream
import app.stream.StreamTransformer
import app.tasks.TaskChain
import app.tasks.TaskHandler
import com.evdavio.apiclient.data.models.account.stepwizard.RegistrationDataStatusModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchResult
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewState
import com.google.android.gms.tasks.Task
import com.google.protobuf.CodedOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import retrofit2.Response
import kotlin.NoWhenBranchMatchedException

class MultiAdapter (
    itemClass: Int
) :
    Dispatcher.EntryListener,
    TaskChain.Listener,
    StreamTransformer,
    ValueConsumer,
    Mapper,
    BiMapper,
    TaskHandler,
    androidx.compose.foundation.text.selection.SelectionAdjustment,
    Action
    {

    val type =itemClass

    // The source and the two values are not stored; only itemClass reaches the primary
    // constructor.
    constructor(source: EventRecord.Source, first: Any?, second: Any?, itemClass: Int) : this(itemClass)

    override fun accept(value: Any?) {
        // Fails with a cast exception unless the value is an n_2.b_2.
        val l = value as n_2.b_2
        l.b.a()
    }

    override fun transform(intents: Stream): Stream {
        // Returns the stream that intents.publish gives for a MappingFunction built from
        // CallbackAdapter(4) and the number 4.
        return intents.publish(
            MappingFunction(CallbackAdapter(4), 4)
        )
    }

    override fun resolve(
        index: Int, values: LinkedHashMap<*, *>, key: String?,
    ): Any? {
        // Returns null for any index, map or key.
        return null
    }

    override fun handle(task: Task<*>): Any? {

        // Returns the boxed integer 403 whatever the task holds, whether it has completed or not.
        return 403

    }

    override fun b(singleSelectionLayout: SingleSelectionLayout): androidx.compose.foundation.text.selection.c_2 {
        return f_2.e(SelectionAdjustment.Companion.b.b(singleSelectionLayout), singleSelectionLayout)
    }

    override fun invoke(value: Any?) {

        // Both branches only cast, so the call's sole effect is to throw when value is null or not
        // an EventRecord; type does not change the outcome.
        when (type) {
            2 -> {
                value as EventRecord
            }

            else -> {
                value as EventRecord
            }
        }

    }

    override fun onEntry(entry: Dispatcher.Entry, dispatcher: Dispatcher?, flag: Boolean) {
        // Runs the entry at once on the calling thread; dispatcher and flag are ignored.
        entry.run()
    }


    override fun apply(previousState: Any?, result: Any ) : Any? {

        // Both casts throw if the reducer is fed anything other than a CasinoSearchViewState and a
        // CasinoSearchResult.
        var state = previousState as CasinoSearchViewState

        val action = result as CasinoSearchResult

        when (action) {
            is CasinoSearchResult.Search -> {
                when (action) {

                    is CasinoSearchResult.Search.Success -> {
                        // A search success clears isLoading and error, copies the result fields
                        // and sets showEmptyState to true; isFreeGamesLoading is left as it was.
                        state =
                            state.copy(
                                isLoading = false,
                                error = null,
                                games = action.games,
                                selectedGameCategoryPosition = action.selectedGameCategoryPosition,
                                gameSlots = action.gameSlots,
                                hasMoreResults = action.hasMoreResults,
                                showEmptyState = true
                            )
                    }

                    is CasinoSearchResult.Search.Failure -> {
                        // Failures of either kind pass the error and the current state to
                        // CasinoSearchViewModel.processError and use the state it returns.
                        state = CasinoSearchViewModel.processError(action.error, state)
                    }

                    is CasinoSearchResult.Search.Loading -> {
                        // Loading only raises isLoading; games and error keep their previous
                        // values until a later result arrives.
                        state = state.copy(isLoading = true)
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            is CasinoSearchResult.FreeGames -> {
                when (action) {

                    is CasinoSearchResult.FreeGames.Success -> {
                        // The free-games success mirrors the search success but clears
                        // isFreeGamesLoading instead and sets showEmptyState to false, leaving
                        // isLoading untouched.
                        state =
                            state.copy(
                                isFreeGamesLoading = false,
                                error = null,
                                games = action.games,
                                selectedGameCategoryPosition = action.selectedGameCategoryPosition,
                                gameSlots = action.gameSlots,
                                hasMoreResults = action.hasMoreResults,
                                showEmptyState = false)
                    }

                    is CasinoSearchResult.FreeGames.Failure -> {
                        state =
                            CasinoSearchViewModel.processError(action.error, state)
                    }
                    is CasinoSearchResult.FreeGames.Loading -> {
                        state = state.copy(isFreeGamesLoading = true)
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }

            is CasinoSearchResult.Idle -> {


            }

            else -> {
                // Idle returns the state unchanged; any other CasinoSearchResult subtype throws
                // NoWhenBranchMatchedException, as do unlisted subtypes of Search and FreeGames.
                throw NoWhenBranchMatchedException()
            }

        }

        return state
    }

    override fun apply(value: Any?): Any? {
        return when (type) {
            // Type 9 reads result from a RegistrationDataStatusModel; every other type treats the
            // value as a Retrofit Response.
            9 -> (value as RegistrationDataStatusModel).result
            else -> {
                val response = value as Response<*>
                // isSuccessful holds only for HTTP codes 200 to 299, so a 404 throws
                // BvApiException(404) and the body is never read.
                if (!response.isSuccessful) {
                    throw BvApiException(response.code())
                }
                // A successful response with no body returns null.
                response.body() as StatusBaseModel?
            }
        }
    }

    companion object {
        // Maps 0..4 to 1..5; anything else gives 0.
        @JvmStatic
        fun indexToCode(index: Int): Int = when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }

        @JvmStatic
        fun varintSizePlus(value: Int, first: Int, second: Int, third: Int): Int {
            // computeUInt32SizeNoTag gives the varint length of the value read as unsigned, from 1
            // to 5 bytes. Value 300 gives 2, so varintSizePlus(300, 1, 1, 1) returns 5; any
            // negative value counts as 5 bytes.
            return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third
        }

        // Reads the int at the current position without moving it.
        @JvmStatic
        fun readInt(buffer: ByteBuffer, order: ByteOrder): Int {
            // Setting the order changes the buffer itself, so the caller's later reads also use
            // it; fewer than four bytes past the position throws IndexOutOfBoundsException.
            buffer.order(order)
            return buffer.getInt(buffer.position())
        }

        @JvmStatic
        fun updateAndReturn(value: Int, block: PointerInputBlock, time: Long, result: Int): Int? {
            block.update(time, value)
            // Returns result unchanged after the update; note that update receives its arguments
            // in the order time, value.
            return result
        }

        @JvmStatic
        fun buildText(number: Int, prefix: String, first: String, second: String, third: String): StringBuilder {
            // For example, buildText(7, "id", "-", "a", "b") gives "id7-ab".
            return StringBuilder(prefix).append(number).append(first).append(second).append(third)
        }

        // Registers the algorithm under the key built so far and starts the next key.
        @JvmStatic
        fun registerAlgorithm(
            className: String,
            nextPrefix: String,
            builder: StringBuilder,
            identifier: ASN1ObjectIdentifier,
            provider: ConfigurableProvider
        ): StringBuilder {
            // The caller's builder is changed in place, and the key is its text followed by the
            // identifier's dotted form: "Alg.Alias.Cipher." with 1.2.3 gives
            // "Alg.Alias.Cipher.1.2.3". Callers must continue with the returned builder.
            builder.append(identifier)
            provider.addAlgorithm(builder.toString(), className)
            return StringBuilder(nextPrefix)
        }
    }
}
