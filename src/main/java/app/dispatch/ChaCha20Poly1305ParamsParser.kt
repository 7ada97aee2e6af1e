/*
 * Parses ChaCha20-Poly1305 key templates into key parameters. The same class also acts as a mapper
 * that pulls content out of a page model and as a factory that hands out a shared executor. Its
 * companion holds small string and algorithm-registration helpers that work on builders and
 * providers passed in by the caller.
 */
package app.dispatch

import access.SecretKeyAccess
import aead.ChaChaKey
import aead.ChaChaParameters
import com.evdavio.apiclient.data.models.sports.calrinex.filters.InfoPageModel
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import components.InstanceFactory
import components.ServiceRequest
import crypto.KeyParameters
import executors.SharedExecutor
import functions.Mapper
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import proto.ChaChaKeyProto
import readers.FieldReaders
import secrets.SecretBytes
import serialization.KeyTemplate
import serialization.ParserRegistry
import java.security.GeneralSecurityException

class ChaCha20Poly1305ParamsParser : ParserRegistry.ParametersParser, Mapper, InstanceFactory {
    companion object {
        @JvmStatic fun formatIntSuffix(value: Int, prefix: String): String = java.lang.StringBuilder(prefix).append(value).toString()
        /**
         * Kotlin string concatenation writes null as "null", so (null, "x") gives "nullx".
         */
        @JvmStatic fun concatStrings(prefix: String?, suffix: String?): String = prefix + suffix
        /**
         * The append order is prefix, sectionOffset, suffix, offsetAlign, c, which differs from
         * the parameter order.
         */
        @JvmStatic fun buildKeyString(prefix: String, sectionOffset: Int, suffix: String?, c: String?, offsetAlign: Int): java.lang.StringBuilder = java.lang.StringBuilder(prefix).append(sectionOffset).append(suffix).append(offsetAlign).append(c)
        /**
         * The OID is appended to sb, and the result is registered on the provider as a name for
         * left. The returned builder is a new one that starts with keywordSuffix.
         */
        @JvmStatic fun registerAlgorithmWithSuffix(left: String?, keywordSuffix: String?, sb: java.lang.StringBuilder, source: ASN1ObjectIdentifier, provider: ConfigurableProvider): java.lang.StringBuilder { sb.append(source); provider.addAlgorithm(sb.toString(), left); return java.lang.StringBuilder().append(keywordSuffix) }
        /**
         * Fails with message when the reader returns null, and otherwise returns the value read.
         */
        @JvmStatic fun getBooleanChecked(reader: FieldReaders.BooleanFieldReader, value: Int, message: String?): Boolean { val result = reader.read(value); Intrinsics.checkNotNullExpressionValue(result, message); return result }
    }
    override fun apply(m: Any?): Any? { return (m as InfoPageModel).getResult().getContent() }
    /**
     * A template with any other type URL is rejected with IllegalArgumentException, while proto
     * parse failures and non-zero versions become GeneralSecurityException. The key bytes are
     * copied into SecretBytes under the access token, and the template's ID requirement is passed
     * through unchanged.
     */
    @Throws(java.security.GeneralSecurityException::class)
    override fun parseParameters(template: KeyTemplate): KeyParameters { val access = SecretKeyAccess.token; if (template.typeUrl != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters"); try { val k = ChaChaKeyProto.parseFrom(template.value, com.google.crypto.tink.shaded.protobuf.n_2.a()); if (k.getVersion() != 0) { throw java.security.GeneralSecurityException("Only version 0 keys are accepted") }; val prefixType = template.outputPrefixType; val outputPrefixType = when (prefixType.ordinal) { 1 -> ChaChaParameters.Variant.TINK; 3 -> ChaChaParameters.Variant.NO_PREFIX; 2, 4 -> ChaChaParameters.Variant.CRUNCHY; else -> throw java.security.GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number) }; return ChaChaKey.create(outputPrefixType, SecretBytes.copyFrom(k.getKeyValue().J(), access), template.idRequirement); } catch (e: InvalidProtocolBufferException) { throw java.security.GeneralSecurityException("Parsing ChaCha20Poly1305Key failed"); } }
    /**
     * The request is ignored, and every call returns the same shared instance.
     */
    override fun create(request: ServiceRequest): Any? { return SharedExecutor.INSTANCE }
}
