/*
 * Implements several single-method interfaces in one class, where kind is the only field. Most
 * methods cast their arguments and delegate to a helper: image decoding with rewrapped errors,
 * unwrapping a card model's result, JSON reading, operator evaluation and transport conversion.
 * The pair mapper fills a model's empty outcome list from defaults. The companion adds small
 * static helpers for building lists, joining strings, field arithmetic and running
 * MediaUtil.verify over five values.
 */
package app.parse

import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.graphics.Bitmap
import android.util.JsonReader
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.image.ImageDecoderException
import builder.Result
import com.evdavio.apiclient.data.models.worldcup.UserCardModel
import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainModel
import com.google.firebase.datatransport.TransportRegistrar
import com.iproov.sdk.double_.for_
import com.iproov.sdk.double_.goto_
import functions.Mapper
import functions.PairMapper
import images.BitmapUtil
import json.JsonValueReader
import media.ListenerRegistry
import media.MediaUtil
import org.bouncycastle.math.ec.ECFieldElement
import registration.RegistrationResponseError
import services.ServiceFactory
import services.ServiceRequest
import java.io.IOException
import java.util.ArrayList
import java.util.Date

class ParseAdapter(@JvmField val kind: Int) : ServiceFactory, ListenerRegistry.Event, goto_.do_, PairMapper, Mapper, JsonValueReader.Parser {

  /**
   * Fixes kind 2.
   */
  constructor(eventTime: AnalyticsListener.EventTime, value: Float) : this(2)

  /**
   * Fixes kind 3.
   */
  constructor(eventTime: AnalyticsListener.EventTime, count: Int, first: Long, second: Long) : this(3)

  @Throws(ImageDecoderException::class)
  fun decodeBitmap(dataLength: Int, data: ByteArray?): Bitmap? {
    // Callers see only ImageDecoderException: a ParserException is wrapped with a message giving
    // the array size and the input length, and an IOException is wrapped without a message.
    return try {
      BitmapUtil.decode(dataLength, data)
    } catch (e: ParserException) {
      throw ImageDecoderException(
        "Could not decode image data with BitmapFactory. (data.length = " +
            data!!.size + ", input length = " + dataLength + ")",
        e
      )
    } catch (e: IOException) {
      throw ImageDecoderException(e)
    }
  }

  override fun apply(t: Any?): Any? {
    // The input must be a UserCardModel, otherwise a ClassCastException is thrown.
    val res = t as UserCardModel
    return res.result
  }

  override fun readJson(reader: JsonReader?): Any? = JsonValueReader.read(reader)

  override fun evaluateOperator(token: Double, prevToken: Char, value: Double): Double {
    return for_.d(token, prevToken, value)
  }

  override fun fromTransport(t: ServiceRequest?): Any? = TransportRegistrar.c(t)

  override fun invoke(event: Any?) {
    // The cast happens before the branch, so a non-AnalyticsListener argument throws even though every
    // kind returns without doing anything.
    val payload = event as AnalyticsListener
    when (kind) {
      2 -> return
      else -> return
    }
  }

  override fun apply(t: Any?, u: Any?): Any? {
    val builderModel = t as PellaDexDomainModel
    @Suppress("UNCHECKED_CAST")
    val defaultOutcomeModels = u as List<Nothing>
    // Defaults apply only when the model has no outcomes and the defaults list is not empty.
    // Otherwise the same instance comes back, with no copy.
    if (builderModel.data.outcome.isEmpty() && defaultOutcomeModels.isNotEmpty()) {
      // Both the model and its data are copied, so the input model is left unchanged.
      return builderModel.copy(data = builderModel.data.copy(outcome = defaultOutcomeModels))
    }
    return builderModel
  }

  companion object {
    @JvmStatic
    fun addAndCreateNext(list: ArrayList<Any?>, result: Result): Result {
      // Appends the finished result and returns a fresh Result for the caller to fill next.
      list.add(result)
      return Result()
    }

    @JvmStatic
    operator fun invoke(
      condition: String,
      separator: Char
    ): String = StringBuilder(condition).append(separator).toString()

    @JvmStatic
    operator fun invoke(error: RegistrationResponseError): Date = Date()

    @JvmStatic
    fun squareAndAdd(
      a: ECFieldElement,
      b: ECFieldElement,
      c: ECFieldElement
    ): ECFieldElement {
      // Computes a² + b + c in the field of the elements.
      return a.square().add(b).add(c)
    }

    @JvmStatic
    fun invoke(
      from: Int,
      to: Int,
      word: Int,
      letter: Int,
      digit: Int
    ) {
      // Each of the five values goes to MediaUtil.verify in parameter order, from through digit.
      MediaUtil.verify(from)
      MediaUtil.verify(to)
      MediaUtil.verify(word)
      MediaUtil.verify(letter)
      MediaUtil.verify(digit)
    }
  }
}
