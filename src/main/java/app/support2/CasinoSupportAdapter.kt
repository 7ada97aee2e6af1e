/*
 * Implements several unrelated callback interfaces in one class, with the constructor's kind
 * choosing what the single-argument apply returns. The other overrides stand alone: a rectangle
 * containment test, an HMAC engine factory gated on a FIPS compatibility check, a JSON reader for
 * library info, an XChaCha20-Poly1305 key parser, and a reducer that folds each home-screen result
 * into a new view state. Companion helpers pair one side effect, such as registering an algorithm
 * or setting a Compose node property, with returning a value. No state exists beyond kind, so the
 * methods need no call order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support2

import aead.XChaChaKey
import aead.XChaChaParams
import androidx.media3.exoplayer.analytics.AnalyticsListener
import android.util.JsonReader
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.a_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextInclusionStrategy
import app.compose.state.LocalsMap
import app.compose.state.ModifierUpdater
import app.compose.state.MultiTaskAdapter
import app.di.factories2.KeyParameters
import app.parse.ParseAdapter
import com.evdavio.apiclient.data.models.navigation.NavigationModel
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeResult
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewState
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.n_2
import composables.ComposableBlock
import crashreport.LibraryInfo
import fips.FipsSupport
import io.reactivex.functions.Function
import functions.Combiner
import keyaccess.SecretAccess
import keys.KeyParsing
import keys.PrimitiveFactory
import upload.ProcessingHook
import listeners.ListenerRegistry
import logging.AppLogger
import mackeys.HmacKeyInput
import macs.HmacEngine
import media.TimedRecord
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import proto.XChaChaKeyProto
import secrets.SecretData
import transform.KeyParser
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayList

/**
 * kind is fixed at construction and read only by apply(input), where 2 selects the timed-record
 * branch and every other value selects the navigation branch.
 */
class CasinoSupportAdapter(@JvmField val kind: Int) : KeyParser, PrimitiveFactory.JsonResponseParser, ListenerRegistry.ConfigCallback, KeyParsing.ProtoSerializerListener, Function<Any?, Any?>, Combiner, TextInclusionStrategy, ParseAdapter.AlgorithmRegistrar {

  /**
   * Both arguments are ignored and kind is fixed at 5, which apply treats as the navigation
   * branch.
   */
  constructor(details: AnalyticsListener.EventTime, error: Exception) : this(5)

  override fun isIncluded(innerRect: Rect, outerRect: Rect): Boolean {
    // Containment is inclusive on all four edges, so a rectangle equal to the outer one counts as
    // included; an empty outer rectangle always yields false, even when the inner one is also
    // empty.
    return !outerRect.isEmpty &&
        innerRect.left >= outerRect.left && innerRect.right <= outerRect.right &&
        innerRect.top >= outerRect.top && innerRect.bottom <= outerRect.bottom
  }

  override fun apply(input: Any?): Any? {
    return when (kind) {
      2 -> {
        val timeline = (input as TimedRecord).record
        // Only this one sentinel value is reported as 0; every other record value, negatives
        // included, passes through unchanged.
        if (timeline == -9223372036854775807L) 0L else timeline
      }
      else -> (input as NavigationModel).result
    }
  }

  @Throws(GeneralSecurityException::class)
  override fun createHmacKey(parameters: KeyParameters): Any {
    val hmacParameters = parameters as HmacKeyInput
    val engine = HmacEngine()
    // The cast above runs first, so a non-HMAC input fails with ClassCastException before this
    // check; if the check fails, the engine already built is discarded and a
    // GeneralSecurityException is thrown.
    if (!FipsSupport.Compatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
      throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
    }
    return engine
  }

  @Throws(IOException::class)
  override fun parse(input: JsonReader): Any {
    var arch: String? = null
    var libraryName: String? = null
    var buildId: String? = null

    // Keys may arrive in any order, unknown keys are skipped, and a repeated key overwrites the
    // earlier value.
    input.beginObject()
    while (input.hasNext()) {
      when (input.nextName()) {
        "libraryName" -> libraryName = input.nextString() ?: throw NullPointerException("Null libraryName")
        "arch" -> arch = input.nextString() ?: throw NullPointerException("Null arch")
        "buildId" -> buildId = input.nextString() ?: throw NullPointerException("Null buildId")
        else -> input.skipValue()
      }
    }
    input.endObject()

    // Every missing field is collected before throwing, so the message names them all; for
    // example, a body with only arch leaves " libraryName buildId" in the builder.
    return if (arch != null && libraryName != null && buildId != null) {
      LibraryInfo(arch, libraryName, buildId)
    } else {
      val sb = StringBuilder()
      if (arch == null) sb.append(" arch")
      if (libraryName == null) sb.append(" libraryName")
      if (buildId == null) sb.append(" buildId")
      throw IllegalStateException(MultiTaskAdapter.parseMessages("Missing required properties:", sb))
    }
  }

  @Throws(GeneralSecurityException::class)
  override fun parseXChaCha20Key(inputConstructor: ProcessingHook): KeyParameters {
    val access = SecretAccess.token
    val templateUrl = "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key"
    // A wrong type URL is reported as IllegalArgumentException, not GeneralSecurityException, so
    // callers catching only the latter will not see it.
    if (inputConstructor.typeUrl != templateUrl) {
      throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
    }
    try {
      // Malformed proto bytes are turned into a GeneralSecurityException by the catch below, which
      // does not attach the original cause.
      val inputConstructorv = XChaChaKeyProto.parseFrom(inputConstructor.value, n_2.a())
      if (inputConstructorv.getVersion() != 0) {
        throw GeneralSecurityException("Only version 0 keys are accepted")
      }
      val prefixType = inputConstructor.outputPrefixType
      // Legacy and crunchy prefixes share one variant.
      val variant: XChaChaParams.KeyVariant = when (prefixType.ordinal) {
        // Ordinal 1 maps to TINK and 3 maps to NO_PREFIX; ordinal 0 and any ordinal above 4 fall
        // to the error branch, which reports the enum's number rather than its ordinal.
        1 -> XChaChaParams.KeyVariant.TINK
        2 -> XChaChaParams.KeyVariant.CRUNCHY
        3 -> XChaChaParams.KeyVariant.NO_PREFIX
        4 -> XChaChaParams.KeyVariant.CRUNCHY
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
      }
      // The key bytes are copied under the access token read at the start, and the id requirement
      // comes from the outer wrapper, not from the proto.
      return XChaChaKey.create(variant, SecretData.copyOf(inputConstructorv.getKeyValue().J(), access), inputConstructor.idRequirement)
    } catch (e: InvalidProtocolBufferException) {
      throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
    }
  }

  override fun invoke(input: Any?) {
    // Any input that is not an AnalyticsListener throws ClassCastException.
    val payload = input as AnalyticsListener
    // The class lookup result is discarded, so the only effect is the cast check.
    payload::class.java
  }

  /**
   * Reduces one CasinoHomeResult into the next CasinoHomeViewState. The two logging branches leave
   * the state unchanged, and a result type not listed throws NoWhenBranchMatchedException.
   */
  override fun apply(input: Any?, inputConstructor: Any?): Any? {
    var collector = input as CasinoHomeViewState
    val value = inputConstructor as CasinoHomeResult

    // The last argument of copyWith flags, bit by bit, the fields that keep their current value.
    when (value) {
      is CasinoHomeResult.GameListLoaded -> {
        val games = value.games
        // The last boolean before the mask is true exactly when the list is non-empty, so an empty
        // list still replaces the previously loaded games.
        collector = CasinoHomeViewState.copyWith(collector, false, false, null, null, null, null, false, null, false, false,
            null, games, !games.isEmpty(), 2047)
      }
      is CasinoHomeResult.CategoriesResult -> {
        // Failure branches hand the current state to processError and take its return value as the
        // next state.
        collector = when (value) {
          is CasinoHomeResult.CategoriesResult.Success -> CasinoHomeViewState.copyWith(collector, false, false,
              CasinoHomeViewModel.processCategories(value.data), null, null, null, false, null, false, value.flag, null,
              null, false, 7577)
          is CasinoHomeResult.CategoriesResult.Failure -> CasinoHomeViewModel.processError(value.error, collector)
          is CasinoHomeResult.CategoriesResult.Loading -> CasinoHomeViewState.copyWith(collector, false, true, null, null,
              null, null, false, null, false, false, null, null, false, 8093)
          else -> throw NoWhenBranchMatchedException()
        }
      }
      is CasinoHomeResult.FeaturedGamesResult -> {
        collector = when (value) {
          is CasinoHomeResult.FeaturedGamesResult.Success -> CasinoHomeViewState.copyWith(collector, false, false, null,
              value.data, null, null, false, null, false, false, null, null, false, 8085)
          is CasinoHomeResult.FeaturedGamesResult.Failure -> CasinoHomeViewModel.processError(value.error, collector)
          else -> throw NoWhenBranchMatchedException()
        }
      }
      is CasinoHomeResult.PopularCategoriesResult -> {
        collector = when (value) {
          is CasinoHomeResult.PopularCategoriesResult.Success -> CasinoHomeViewState.copyWith(collector, false, false, null,
              null, value.data, null, false, null, false, false, null, null, false, 8078)
          is CasinoHomeResult.PopularCategoriesResult.Failure -> CasinoHomeViewModel.processError(value.error, collector)
          is CasinoHomeResult.PopularCategoriesResult.Loading -> CasinoHomeViewState.copyWith(collector, true, false, null,
              null, null, null, false, null, false, false, null, null, false, 8094)
          else -> throw NoWhenBranchMatchedException()
        }
      }
      is CasinoHomeResult.BusinessError -> {
        // This branch starts from idle(), which drops everything loaded earlier; gameEngagements
        // from the previous state is passed in explicitly so it survives the reset.
        collector = CasinoHomeViewState.copyWith(CasinoHomeViewState.idle(), false, false, null, null, null, null, true,
            value.message, false, false, collector.gameEngagements, null, false, 6975)
      }
      is CasinoHomeResult.UpdateDataFromRemoteResult.Failure ->
        AppLogger.instance.log(value.error, "UpdateDataFromRemoteResult.Failure")
      is CasinoHomeResult.ClearDatabaseResult.Failure ->
        AppLogger.instance.log(value.error, "ClearDatabaseResult.Failure")
      is CasinoHomeResult.SearchError -> {
        collector = CasinoHomeViewState.copyWith(collector, false, false, null, null, null, null, false, null,
            value.shown, false, null, null, false, 7935)
      }
      is CasinoHomeResult.EngagementsLoaded -> {
        collector = CasinoHomeViewState.copyWith(collector, false, false, null, null, null, null, false, null, false, false,
            value.engagements, null, false, 7167)
      }
      is CasinoHomeResult.GeneralFailure -> {
        collector = CasinoHomeViewModel.processError(value.error, collector)
      }
      else -> throw NoWhenBranchMatchedException()
    }
    return collector
  }

  companion object {
    @JvmStatic
    fun toOneBasedIndex(index: Int): Int {
      // Maps 0..4 to 1..5, and any other index, including negatives and 5, gives 0; for example, 3
      // gives 4 and 7 gives 0.
      return when (index) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        else -> 0
      }
    }

    @JvmStatic
    fun setModifierAndReturn(companion: ComposeUiNode.Companion, composer: Composer, modifier: Modifier, value: Int): Int? {
      // The modifier is applied through the SetModifier setter, and value is returned unchanged as
      // a nullable Int.
      ModifierUpdater.set(composer, modifier, companion.SetModifier)
      return value
    }

    @JvmStatic
    fun addAlgorithmAndConcat(key: String, className: String, first: String, second: String, provider: ConfigurableProvider): String {
      // Registers className under key on the provider, then returns the two strings joined, so "a"
      // and "b" give "ab".
      provider.addAlgorithm(key, className)
      return first + second
    }

    @JvmStatic
    fun wrapList(prefix: String, suffix: String, list: List<*>): String {
      // The list is rendered with its own toString, so prefix "x=", suffix ";" and a list of 1 and
      // 2 give "x=[1, 2];".
      return StringBuilder(prefix).append(list).append(suffix).toString()
    }

    @JvmStatic
    fun appendListAndSuffix(suffix: String, builder: StringBuilder, list: ArrayList<*>): String {
      // The caller's builder is mutated, and the returned string includes whatever the builder
      // held before.
      builder.append(list)
      builder.append(suffix)
      return builder.toString()
    }

    @JvmStatic
    fun applyLayoutSetters(companion: ComposeUiNode.Companion, composer: Composer, measurePolicy: k_2, localsComposer: Composer,
        locals: LocalsMap): Function2<ComposeUiNode, Int, Unit> {
      // Sets the measure policy through one composer and the composition locals through a second,
      // then returns the composite-key-hash setter for the caller to apply.
      ModifierUpdater.set(composer, measurePolicy, companion.SetMeasurePolicy)
      ModifierUpdater.set(localsComposer, locals, companion.SetResolvedCompositionLocals)
      return companion.SetCompositeKeyHash
    }

    @JvmStatic
    fun invokeContent(value: Int, content: ComposableBlock, composer: a_2, flag: Boolean) {
      // Runs the content with value as its second argument before calling U with flag.
      content.invoke(composer, value)
      composer.U(flag)
    }
  }
}
