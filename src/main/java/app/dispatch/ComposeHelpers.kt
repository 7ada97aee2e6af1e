/*
 * Groups several unrelated callbacks in one class: it checks Retrofit responses, forwards text
 * selection adjustment, supplies a scheduled executor and ignores listener events. Its companion
 * offers small helpers that append to builders owned by the caller, set Compose node properties,
 * fill a map and register algorithm names on a provider.
 */
package app.dispatch

import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionAdjustment.Companion.a as selectionAdjustmentA
import androidx.compose.foundation.text.selection.SingleSelectionLayout
import androidx.compose.ui.node.ComposeUiNode
import broadcast.Listeners
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.StatusBaseModel
import com.google.firebase.concurrent.ExecutorsRegistrar
import components.InstanceFactory
import components.ServiceRequest
import functions.Mapper
import kotlin.jvm.internal.Intrinsics
import nodes.LocalValues
import nodes.NodeUpdater
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import retrofit2.Response
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService

class ComposeHelpers : Listeners.Event, SelectionAdjustment, InstanceFactory, Mapper {
    companion object {
        /**
         * Kotlin % keeps the sign of the dividend: (5, 3, 2, 4) gives 2, but (0, 0, 3, 4) gives
         * -3, so a negative sum yields a negative result.
         */
        @JvmStatic fun wrapIndex(value: Int, offset: Int, base: Int, size: Int): Int = (value + offset - base) % size
        @JvmStatic fun appendExceptionMessage(e1: Exception, result: StringBuilder): String { result.append(e1.message); return result.toString() }
        @JvmStatic fun appendTwo(id: Any?, suffix: String?, result: StringBuilder): String { result.append(id); result.append(suffix); return result.toString() }
        @JvmStatic fun appendIntAndChar(result: StringBuilder, value: Int, c: Char): String { result.append(value); result.append(c); return result.toString() }
        /**
         * Only checks that capacityHint is non-null, using input as the failure message. The
         * returned builder is always empty.
         */
        @JvmStatic fun newStringBuilderChecked(capacityHint: String?, input: String?): StringBuilder { Intrinsics.checkNotNullExpressionValue(capacityHint, input); return StringBuilder() }
        /**
         * Applies the measure policy and the resolved locals through their composers, then returns
         * the composite-key-hash setter for the caller to apply.
         */
        @JvmStatic fun getNodeSetters(c: ComposeUiNode.Companion, composer: androidx.compose.runtime.a_2, measurePolicy: androidx.compose.foundation.layout.k_2, localsComposer: androidx.compose.runtime.a_2, resolveCompositionLocal: LocalValues): Function2<*, *, *> { NodeUpdater.update(composer, measurePolicy, c.SetMeasurePolicy); NodeUpdater.update(localsComposer, resolveCompositionLocal, c.SetResolvedCompositionLocals); return c.SetCompositeKeyHash }
        /**
         * When key equals pubPrefix, the second put overwrites the first and pubVersion is what
         * remains.
         */
        @JvmStatic fun putIntPair(keysVersion: Int, msgs: HashMap<String, Int>, key: String, pubVersion: Int, pubPrefix: String) { msgs.put(key, keysVersion); msgs.put(pubPrefix, pubVersion) }
        @JvmStatic fun registerAlgorithm(sb: StringBuilder, source: ASN1ObjectIdentifier, provider: ConfigurableProvider, hash: String?) { sb.append(source); provider.addAlgorithm(sb.toString(), hash) }
    }
    /**
     * A response outside the 2xx range becomes BvApiException carrying the HTTP code. A successful
     * response with no body returns null.
     */
    override fun apply(rsp: Any?): Any? { val r = rsp as Response<*>; if (!r.isSuccessful) throw BvApiException(r.code()); return r.body() as StatusBaseModel? }
    override fun b(input: SingleSelectionLayout): androidx.compose.foundation.text.selection.c_2 { return androidx.compose.foundation.text.selection.f_2.a(input, selectionAdjustmentA.a) }
    /**
     * The request is ignored, and the executor is read from the registrar's shared holder.
     */
    override fun create(request: ServiceRequest): Any? { return ExecutorsRegistrar.a.get() as ScheduledExecutorService }
    // Events dispatched through this listener need no handling.
    override fun invoke(listener: Any?) { }
}
