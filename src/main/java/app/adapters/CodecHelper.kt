/*
 * Groups unrelated single-method implementations with no fields of their own: a window inclusion
 * check, a mapper that returns a race overview model's data, a JSON reader that builds a FileItem,
 * a parser that turns a serialized HMAC key template into a MacKey, and an event callback that
 * does nothing. The companion adds string helpers that chain a prefix, a value and a suffix, a
 * helper that registers an algorithm class name with a ConfigurableProvider, a Parcel list-size
 * writer, and two Compose helpers. None of the methods call one another or depend on call order.
 */
package app.adapters

import android.os.Parcel
import android.util.Base64
import android.util.JsonReader
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextInclusionStrategy
import app.compose.state.CompositionContext
import app.compose.state.ModifierUpdater
import app.compose.state.TextUtil
import com.evdavio.apiclient.data.models.sports.RaceOverviewJsonModel
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import io.reactivex.functions.Function
import java.io.IOException
import java.security.GeneralSecurityException
import jsonio.JsonCodec
import keyformat.AesGcmKeyFormatter
import keyparsing.KeyReaders
import keyparsing.KeyTemplate
import keys.KeyParameters
import layout.LayoutPolicy
import mac.HashTypes
import mac.MacKey
import mac.MacParameters
import macproto.HmacKeyProto
import media.ConfigHolder
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import payload.FileItem
import secrets.ByteStringConverter

/**
 * Stateless class implementing several callbacks (file parsing, HMAC key parsing,
 * text inclusion), plus static string and Compose helpers.
 */
class CodecHelper : ConfigHolder.ConfigCallback,
    KeyReaders.KeyReader,
    Function<Any, Any?>,
    TextInclusionStrategy,
    JsonCodec.JsonResponseParser {

    override fun isIncluded(unadjustedWindow: Rect, adjustedWindow: Rect): Boolean {
        val relativeBounds = unadjustedWindow.b()
        return adjustedWindow.a(relativeBounds)
    }

    override fun apply(obj: Any): Any? {
        val paginated = obj as RaceOverviewJsonModel
        return paginated.data
    }

    @Throws(IOException::class)
    override fun parse(jsonReader: JsonReader): Any {
        // Reads exactly one JSON object. Unknown keys are skipped, and a key that appears twice
        // keeps its last value.
        jsonReader.beginObject()
        var filename: String? = null
        var contents: ByteArray? = null
        while (jsonReader.hasNext()) {
            val name = jsonReader.nextName()
            when (name) {
                "filename" -> {
                    filename = jsonReader.nextString()
                    if (filename == null) {
                        throw NullPointerException("Null filename")
                    }
                }
                "contents" -> {
                    // Malformed Base64 makes decode throw IllegalArgumentException, and this
                    // method does not catch it.
                    contents = Base64.decode(jsonReader.nextString(), 2)
                    if (contents == null) {
                        throw NullPointerException("Null contents")
                    }
                }
                else -> {
                    jsonReader.skipValue()
                }
            }
        }
        jsonReader.endObject()
        val finalFilename = filename
        val finalContents = contents
        // Both fields are required. If either is missing, the code falls through to the error
        // below.
        if (finalFilename != null && finalContents != null) {
            return FileItem(finalFilename, finalContents)
        }
        val missingFields = StringBuilder()
        if (finalFilename == null) {
            missingFields.append(" filename")
        }
        if (finalContents == null) {
            missingFields.append(" contents")
        }
        // Each missing name is appended with a leading space. For example, if only filename was
        // read, the message lists " contents"; if neither was read, it lists " filename contents".
        throw IllegalStateException(TextUtil.concat("Missing required properties:", missingFields))
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(template: KeyTemplate): KeyParameters {
        val secretAccess = AesGcmKeyFormatter.instance
        // The type URL must match exactly. Because this check sits outside the try, the
        // IllegalArgumentException is not converted to GeneralSecurityException.
        if (!template.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            throw IllegalArgumentException(
                "Wrong type URL in call to HmacProtoSerialization.parseKey"
            )
        }
        return try {
            val hmacKeyProto = HmacKeyProto.parseFrom(template.value, ExtensionRegistryLite.getEmptyRegistry())
            // Only version 0 is accepted. A GeneralSecurityException thrown here is not caught by
            // either handler below, so it passes through unchanged.
            if (hmacKeyProto.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }

            val builder = MacParameters.Builder()
            builder.keySize = null
            builder.tagSize = null
            builder.hashType = null
            builder.variant = MacParameters.Variant.DEFAULT
            // The key size is the length of the raw key bytes. The tag size and hash come from the
            // proto params, and the variant comes from the template's output prefix type.
            builder.keySize = hmacKeyProto.getKeyValue().size()
            builder.tagSize = hmacKeyProto.getParams().getTagSize()
            builder.hashType = HashTypes.toHashType(hmacKeyProto.getParams().getHash())
            builder.variant = HashTypes.toVariant(template.outputPrefixType)
            val parameters = builder.build()

            val keyBuilder = MacKey.Builder()
            keyBuilder.keyBytes = null
            keyBuilder.idRequirement = null
            keyBuilder.parameters = parameters
            // The key bytes are wrapped together with the AesGcmKeyFormatter instance fetched at
            // the start of the method.
            keyBuilder.keyBytes = ByteStringConverter.wrap(hmacKeyProto.getKeyValue().J(), secretAccess)
            keyBuilder.idRequirement = template.outputPrefix

            keyBuilder.build()
        } catch (e: InvalidProtocolBufferException) {
            // Both catches rethrow a GeneralSecurityException with the same message and without
            // the original exception as its cause.
            throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (e: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        }
    }

    override fun invoke(obj: Any) {
        // Nothing to notify for this event.
    }

    companion object {
        /**
         * Concatenates a prefix, an integer and a suffix.
         */
        @JvmStatic
        fun concatWithInt(number: Int, prefix: String, suffix: String): String {
            // Example: concatWithInt(3, "a", "b") returns "a3b".
            val sb = StringBuilder(prefix)
            return sb.append(number).append(suffix).toString()
        }

        /**
         * Concatenates a prefix, an object and a suffix.
         */
        @JvmStatic
        fun concatWithObject(prefix: String, obj: Any?, suffix: String): String {
            val sb = StringBuilder(prefix)
            // A null obj is appended as the text "null".
            return sb.append(obj).append(suffix).toString()
        }

        /**
         * Appends a list and a suffix to the builder.
         */
        @JvmStatic
        fun appendList(builder: StringBuilder, list: List<*>?, suffix: String): String {
            // The builder itself is changed, and the returned text includes whatever it held
            // before. A null list is appended as "null".
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * Finishes the builder's class name, registers it for the algorithm and
         * starts a new builder with the next prefix.
         */
        @JvmStatic
        fun registerAlgorithm(
            suffix: String,
            algorithm: String,
            nextPrefix: String,
            builder: StringBuilder,
            provider: ConfigurableProvider
        ): StringBuilder {
            // The class name passed to addAlgorithm is the builder's earlier contents plus the
            // suffix. The old builder is left as it is, and a fresh one seeded with nextPrefix is
            // returned, so successive registrations chain through the returned builder.
            builder.append(suffix)
            provider.addAlgorithm(algorithm, builder.toString())
            return StringBuilder().append(nextPrefix)
        }

        /**
         * Writes the size of a list to a Parcel and returns its iterator.
         */
        @JvmStatic
        fun writeListSize(list: List<*>, parcel: Parcel): Iterator<*> {
            // Only the count is written here. The returned iterator starts at the first element,
            // and no element is written to the Parcel.
            parcel.writeInt(list.size)
            return list.iterator()
        }

        /**
         * Closes the composer group and returns the exception for an unmatched branch.
         */
        @JvmStatic
        fun noWhenBranch(number: Int, startRestartGroup: androidx.compose.runtime.a_2, flag: Boolean): NoWhenBranchMatchedException {
            startRestartGroup.K(number)
            startRestartGroup.U(flag)
            // The exception is returned rather than thrown, so the caller must throw it.
            return NoWhenBranchMatchedException()
        }

        /**
         * Sets the measure policy and composition locals of a layout node.
         */
        @JvmStatic
        fun initComposeNode(
            metadata: ComposeUiNode.Companion,
            restartGroup: Composer,
            measurePolicy: LayoutPolicy,
            sa: Composer,
            locals: CompositionContext
        ): Function2<ComposeUiNode, Int, Unit> {
            // The measure policy is set through restartGroup and the composition locals through
            // sa. The composite key hash setter is handed back instead of being applied here.
            ModifierUpdater.set(restartGroup, measurePolicy, metadata.SetMeasurePolicy)
            ModifierUpdater.set(sa, locals, metadata.SetResolvedCompositionLocals)
            return metadata.SetCompositeKeyHash
        }
    }
}
