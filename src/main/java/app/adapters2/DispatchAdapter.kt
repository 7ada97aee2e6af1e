/*
 * Adapts one target object, held as Any, to many callback interfaces at once, so a single class
 * can stand in for a parser, consumer, mapper, listener or task callback. Each override casts
 * target to the class it needs and forwards to it, so a target of the wrong class fails with
 * ClassCastException on that call. Only map reads type to choose a branch. The adapter keeps no
 * state of its own beyond target and type.
 */
package app.adapters2

import androidx.core.util.Consumer
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import app.actions.JalvedorActionsFunction
import app.auth.validation.CasinoHomeFunction
import app.handlers.SwitchActionHandler
import app.navigation3.NavigationMapper
import app.profitandloss.Filter
import callbacks.ActionTransformer
import casinogames.CasinoGamesFunction
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.casino.domain.models.SoughtGames
import com.evdavio.feature.casino.ui.mvi.home.HomeEvents
import com.google.android.material.textfield.m_2
import com.google.android.material.textfield.n_2
import com.urbanairship.contacts.ContactApiClient
import com.urbanairship.json.JsonException
import config.ConfigHolder
import config.ValueConsumer
import continuations.ContinuationFunction
import cues.CueEncoder
import cues.CueWriter
import cues.TimedCues
import io.reactivex.functions.Function
import http.HttpUtil
import json.JsonReader2
import logging.AppLogger
import measure.ColumnMeasure
import navigationstate.NavigationState
import outcomes.CallbackResult
import parsing.ResponseParser
import player.PlaybackState
import runners.TaskRunner
import selectors.PublishSelector
import streams.EventStream
import streams.IntentProcessor
import streams.ResponseStream
import tasks.PendingTask
import java.text.ParseException
import java.util.LinkedHashMap

class DispatchAdapter(val target: Any, val type: Int) :
    Function<Any?, PendingTask>,
    ResponseParser,
    ValueConsumer,
    IntentProcessor,
    ConfigHolder.ConfigCallback,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    ActionTransformer,
    ContinuationFunction {

    @Throws(JsonException::class, ParseException::class)
    override fun parseResponse(status: Int, headers: LinkedHashMap<*, *>, body: String?): Any? {
        val client = target as ContactApiClient
        return if (HttpUtil.isSuccessCode(status)) {
            val map = JsonReader2.parse(body).requireMap()
            ContactApiClient.a_2(map, client.c)
        } else {
            null
        }
    }

    /**
     * Every cue batch is encoded and added to the writer's samples list, even when it is not
     * written now. Only batches starting at or after the seek position reach write: with
     * seekTimeUs 5000000, a batch at 4000000 is stored but not written, and one at 5000000 is
     * written.
     */
    override fun accept(t: Any?) {
        val cues = t as TimedCues
        val writer = target as CueWriter
        val sample = CueWriter.Sample(cues.startTimeUs, CueEncoder.encode(cues.cues, cues.durationUs))
        writer.samples.add(sample)
        val seekTimeUs = writer.seekTimeUs
        // an unset seek position lets every sample through
        if (seekTimeUs == -9223372036854775807L || cues.startTimeUs >= seekTimeUs) {
            writer.write(sample)
        }
    }

    /**
     * The type picks both the target's class and the result type: 1, 4 and 11 give a
     * ResponseStream, 5 a NavigationState and 12 HomeEvents. Any unlisted value, such as 0 or 2,
     * falls through to SwitchActionHandler and a Filter.
     */
    override fun map(t: Any?): Any? =
        when (type) {
            1 -> (target as CasinoGamesFunction).invoke(t) as ResponseStream
            4 -> (target as NavigationMapper).invoke(t) as ResponseStream
            5 -> (target as NavigationMapper).invoke(t) as NavigationState
            // Type 10 recovers from an error: it logs the Throwable and returns a SoughtGames.
            // Here target must be the String used as the query.
            10 -> {
                val error = t as Throwable
                AppLogger.tree.e(error)
                SoughtGames(suggestedGamesQuery = target as String)
            }
            11 -> (target as NavigationMapper).invoke(t) as ResponseStream
            12 -> (target as CasinoHomeFunction).invoke(t) as HomeEvents
            else -> (target as SwitchActionHandler).invoke(t) as Filter
        }

    /**
     * Ignores type; always wraps the stream with a JalvedorActionsFunction for the presenter.
     */
    override fun process(observable: EventStream): EventStream {
        val function = JalvedorActionsFunction(target as JalvedorPresenter, 1)
        return observable.publish(PublishSelector(function, 8))
    }

    /**
     * The argument is the listener, not the data; it receives the current value of the
     * ColumnMeasure target.
     */
    override fun invoke(p1: Any?) {
        (p1 as PlaybackState.Listener).onChanged((target as ColumnMeasure).value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(result: Any?) {
        // The cast to CallbackResult runs first, so a result of any other class fails here rather
        // than inside the consumer.
        val value = result as CallbackResult
        (target as Consumer<Any?>).accept(value)
    }

    override fun onTouchExplorationStateChanged(p0: Boolean) {
        val delegate = target as m_2
        val textView = delegate.h
        // The view state is changed only when the delegate's h view exists and n_2.a returns false
        // for it. The flag then selects 2 when touch exploration is on and 1 when it is off.
        if (textView != null && !n_2.a(textView)) {
            ViewCompat.t0(delegate.d, if (p0) 2 else 1)
        }
    }

    /**
     * Ignores the argument, starts the runner's source and returns the resulting PendingTask.
     */
    override fun apply(p1: Any?): PendingTask = (target as TaskRunner).source.start()
}
