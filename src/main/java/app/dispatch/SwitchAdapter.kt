/*
 * Gathers several unrelated callback implementations into one class. Only apply reads kind;
 * transform, invoke, a and createCmacKey behave the same for every instance. The companion holds
 * small static helpers for integer arithmetic, string building, Compose node setup, Parcel writing
 * and provider registration.
 */
package app.dispatch

import android.database.sqlite.SQLiteDatabase
import android.os.Parcel
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.splashscreen.SplashScreen
import app.compose.state.ModifierUpdater
import app.compose.state.ResolvedLocals
import app.support2.CursorMapper
import callback.Callback2
import com.evdavio.apiclient.data.models.account.customer.CustomerInboxHasMessagesResponse
import com.evdavio.apiclient.data.models.sports.calrinex.filters.MatchCountModel
import com.evdavio.pgate.data.services.PushGatewayDepositLimitService
import config.ConfigHolder
import eventstore.EventStore
import events.EventPayload
import fips.FipsUtil
import io.intercom.android.sdk.state.State
import io.intercom.android.sdk.store.Store
import java.security.GeneralSecurityException
import keys.KeyParameters
import layout.NodeMeasurePolicy
import mackeys.CmacKey
import macprimitives.CmacPrimitive
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import proto.ProtoSerializer

class SwitchAdapter(@JvmField val kind: Int) :
    EventStore.Operation,
    ProtoSerializer.ProtoSerializerListener,
    SplashScreen.c_2,
    ConfigHolder.ConfigCallback,
    Callback2,
    Store.Selector {

    /**
     * Ignores both arguments and fixes kind to 4, which apply sends to its final branch.
     */
    constructor(info: EventPayload.Details, e: Exception) : this(4)

    override fun apply(o: Any?): Any? =
        when (kind) {
            // Joins transport_contexts with events, so only contexts that have at least one event
            // are listed. DISTINCT keeps a context with many events to one row.
            3 -> EventStore.withCursor(
                (o as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf(),
                ),
                CursorMapper(4)
            )
            7 -> PushGatewayDepositLimitService.castToJsonObject(o)
            8 -> (o as MatchCountModel).result
            else -> (o as CustomerInboxHasMessagesResponse).result.hasUnreadMessage
        }

    override fun transform(o: Any?): Any? =
        (o as State).programmaticCarouselState()

    override fun invoke(o: Any?) {
        // Does nothing beyond the cast, which throws ClassCastException for any argument that is
        // not an EventPayload.
        o as EventPayload
    }

    override fun a(): Boolean = false

    @Throws(GeneralSecurityException::class)
    override fun createCmacKey(keyParameters: KeyParameters): Any {
        // The cast rejects parameters of any other key type with ClassCastException.
        keyParameters as CmacKey
        val primitive = CmacPrimitive()
        // The primitive is built before this check, and GeneralSecurityException is thrown when
        // ALGORITHM_NOT_FIPS reports itself incompatible.
        if (!FipsUtil.HmacAlgorithm.ALGORITHM_NOT_FIPS.isCompatible()) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        return primitive
    }

    companion object {
        @JvmStatic
        fun scaleAndOffset(v: Int, d: Int, s: Int, o: Int): Int = (v - d) / s + o

        @JvmStatic
        fun joinWithIndex(p: String, m: Int, s: String, x: String, v: Int): String =
            StringBuilder(p).append(m).append(s).append(v).append(x).toString()

        @JvmStatic
        fun applyCompositionSetup(
            c: ComposeUiNode.Companion,
            s: androidx.compose.runtime.a_2,
            x: NodeMeasurePolicy,
            d: androidx.compose.runtime.a_2,
            y: ResolvedLocals,
        ): Function2<*, *, *> {
            // Applies the measure policy through s and the resolved locals through d, then returns
            // the composite-key-hash setter for the caller to apply.
            ModifierUpdater.update(s, x, c.SetMeasurePolicy)
            ModifierUpdater.update(d, y, c.SetResolvedCompositionLocals)
            return c.SetCompositeKeyHash
        }

        @JvmStatic
        fun writeIntPair(p: Parcel, m: Int, s: Int?) {
            // m is written before s!!, so a null s throws NullPointerException after the parcel
            // already holds m.
            p.writeInt(m); p.writeInt(s!!)
        }

        @JvmStatic
        fun addAlgorithmEntry(
            p: ConfigurableProvider,
            m: String,
            s: String,
            d: String,
            v: ASN1ObjectIdentifier,
        ) {
            // Registers type d under OID v with a class name joined from m and s with no
            // separator.
            p.addAlgorithm(d, v, m + s)
        }
    }
}
