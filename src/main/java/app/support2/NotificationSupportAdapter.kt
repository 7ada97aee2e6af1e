/*
 * Implements several unrelated callback interfaces in one class, with the constructor's kind
 * choosing what the single-argument apply does: encode a messaging event or a performance metric
 * to bytes, name a result's class, or group fixtures by local day. The other overrides read a
 * channel id from a successful HTTP response, parse a frame group from JSON, publish an intent
 * stream through a callback, and cast-check an analytics listener. Companion helpers combine one
 * side effect, such as adding an algorithm or set entries, with string building. Apart from kind
 * there is no state, so no call order is required.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support2

import actions.ActionTransformer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.util.JsonReader
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.mediacodec.f_2
import app.compose.state.MultiTaskAdapter
import app.parse.ParseAdapter
import app.push.AirshipStartupCallback
import com.evdavio.apiclient.data.models.worldcup.FixtureModel
import com.evdavio.apiclient.data.models.worldcup.PiuFixturesModel
import com.google.firebase.messaging.t_2
import com.google.firebase.perf.v1.PerfMetric
import com.urbanairship.json.JsonException
import crashreport.FrameGroup
import events.MessagingEvent
import fixtures.GroupedFixtures
import io.reactivex.functions.Function
import app.di.factories2.CommonUtils
import json.JsonArray
import json.JsonNode
import json.JsonObject
import listeners.ListenerRegistry
import mappers.IntentMappers
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import parsers.ReportParsers
import reactive.EventStream
import reactive.IntentProcessor
import responses.ChannelParser
import results.ResultHolder
import transform.KeyParser
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class NotificationSupportAdapter(@JvmField val kind: Int) : ListenerRegistry.ConfigCallback, ChannelParser, ActionTransformer, f_2, IntentProcessor, KeyParser, Function<Any?, Any?>, ParseAdapter.AlgorithmRegistrar {

  /**
   * Both arguments are ignored and kind is fixed at 1, which apply handles in its fixture-grouping
   * branch.
   */
  constructor(details: AnalyticsListener.EventTime, index: Int) : this(1)

  @Throws(JsonException::class)
  override fun resolveChannelId(status: Int, headers: LinkedHashMap<*, *>, responseBody: String?): String? {
    // A non-success status yields null without reading the body; on success, a missing channel_id
    // throws JsonException, and requireObject is applied to the parsed body.
    return if (CommonUtils.isSuccessCode(status)) {
      val h = JsonNode.parseString(responseBody).requireObject()
      val g = h.get("channel_id") ?: throw JsonException("Missing required field: 'channel_id'")
      // Generic typed field read; for a String field only the first branch applies.
      val type: KClass<*> = String::class
      when (type) {
        String::class -> g.asString()
        Boolean::class -> g.asBoolean(false) as String
        Long::class -> g.asLong(0L) as String
        ULong::class -> g.asLong(0L).toULong() as String
        Double::class -> g.asDouble() as String
        Float::class -> g.asFloat() as String
        Int::class -> g.asInt(0) as String
        UInt::class -> g.asInt(0).toUInt() as String
        JsonArray::class -> g.asArray() as String
        JsonObject::class -> g.asObject() as String
        JsonNode::class -> g as String
        else -> throw JsonException("Invalid type 'String' for field 'channel_id'")
      }
    } else {
      null
    }
  }

  override fun apply(input: Any?): Any? {
    return when (kind) {
      3 -> {
        val event = input as MessagingEvent
        val encoder = t_2.a
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Encoding errors are swallowed, so a failed encode returns whatever bytes were written
        // before the failure, possibly an empty array.
        try {
          encoder.encode(event, byteArrayOutputStream)
        } catch (ignored: IOException) {
        }
        byteArrayOutputStream.toByteArray()
      }
      6 -> (input as PerfMetric).toByteArray()
      // Returns the simple class name of the wrapped value, not the value itself.
      9 -> (input as ResultHolder).value()::class.java.simpleName
      else -> {
        val response = input as PiuFixturesModel
        // A missing result throws NullPointerException through the !! operator.
        val events = response.result!!.eventList
        val sportsById = LinkedHashMap<Long, String>()
        val meetingsById = LinkedHashMap<Long, String>()
        // When several events share an id, the last description seen wins, while the map keeps the
        // order in which each id first appeared.
        for (event in events) {
          sportsById[event.sportId] = event.sportDescription
          meetingsById[event.meetingId] = event.meetingDescription
        }
        // Fixtures are grouped by their local calendar day.
        val groupedEvents = LinkedHashMap<Long, ArrayList<FixtureModel>>()
        for (fixture in events) {
          val timeZone = TimeZone.getDefault()
          // Adding the zone offset for that instant before dividing turns UTC milliseconds into a
          // local day count; at UTC+2, an event at 23:00 UTC lands in the next day's group.
          val offset = timeZone.getOffset(fixture.startTime.time)
          val epochTime = fixture.startTime.time + offset
          val days = TimeUnit.MILLISECONDS.toDays(epochTime)
          // Days keep first-seen order, not sorted order, because the LinkedHashMap is filled in
          // event order.
          val eventsList = groupedEvents.getOrPut(days) { ArrayList() }
          eventsList.add(fixture)
        }
        GroupedFixtures(groupedEvents, sportsById, meetingsById)
      }
    }
  }

  @Throws(IOException::class)
  override fun parse(input: JsonReader): Any {
    var name: String? = null
    var importance = 0
    var frames: List<*>? = null
    var set0 = 0

    input.beginObject()
    while (input.hasNext()) {
      when (input.nextName()) {
        "frames" -> {
          // Each array element is read by ReportParsers(13), and a null result throws before
          // frames is set.
          frames = ParseAdapter.parseArray(input, ReportParsers(13)) ?: throw NullPointerException("Null frames")
        }
        "name" -> name = input.nextString() ?: throw NullPointerException("Null name")
        "importance" -> {
          importance = input.nextInt()
          // Bit 0 of set0 records that importance was seen, because its default of 0 cannot mark
          // absence.
          set0 = set0 or 1
        }
        else -> input.skipValue()
      }
    }
    input.endObject()

    // All missing fields are listed together; for example, a body with only name leaves "
    // importance frames" in the builder.
    return if (set0 == 1 && name != null && frames != null) {
      FrameGroup(name, importance, frames)
    } else {
      val sb = StringBuilder()
      if (name == null) sb.append(" name")
      if ((set0 and 1) == 0) sb.append(" importance")
      if (frames == null) sb.append(" frames")
      throw IllegalStateException(MultiTaskAdapter.parseMessages("Missing required properties:", sb))
    }
  }

  override fun publishIntents(intents: EventStream<*>): EventStream<*> {
    val mapper = IntentMappers(2)

    // A new mapper is created on each call and passed, together with 9, to the callback given to
    // publish.
    return intents.publish(AirshipStartupCallback(mapper, 9))
  }

  override fun invoke(input: Any?) {
    // Any input that is not an AnalyticsListener throws ClassCastException.
    val payload = input as AnalyticsListener
    // The class lookup result is discarded, so the only effect is the cast check.
    payload::class.java
  }

  companion object {
    @JvmStatic
    fun alignHorizontally(alignment: Alignment.Horizontal, companion: Modifier.Companion): Modifier {
      // Chains the horizontal alignment element onto the companion, which starts from an empty
      // modifier.
      return companion.then(HorizontalAlignElement(alignment))
    }

    @JvmStatic
    fun concatenate(first: String, second: String, third: String, fourth: String): String {
      return StringBuilder(first).append(second).append(third).append(fourth).toString()
    }

    @JvmStatic
    fun addAlgorithmAndStart(provider: ConfigurableProvider, key: String, className: String, start: String,
        identifier: ASN1ObjectIdentifier): StringBuilder {
      // Registers className under key and the identifier, then returns a new builder seeded with
      // start.
      provider.addAlgorithm(key, identifier, className)
      return StringBuilder().append(start)
    }

    @JvmStatic
    fun appendFlags(builder: StringBuilder, first: Boolean, separator: String, second: Boolean, suffix: String) {
      // Booleans append as text, so true, ",", false and ")" add "true,false)".
      builder.append(first)
      builder.append(separator)
      builder.append(second)
      builder.append(suffix)
    }

    @JvmStatic
    fun addFour(set: HashSet<String>, first: String, second: String, third: String, fourth: String) {
      // Duplicates among the four strings or entries already in the set are not added again, so
      // the set grows by at most four.
      set.add(first)
      set.add(second)
      set.add(third)
      set.add(fourth)
    }
  }
}
