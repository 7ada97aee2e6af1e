/*
 * Turns one object into several callback, factory and supplier interfaces at once, and the integer
 * type picks how apply converts its input. For type 12, apply casts to a pre-sign-up response; for
 * type 13, it checks a status. Every other type unwraps a Retrofit Response. The companion object
 * holds small static helpers for Compose composer calls, ASN.1 integer reads, hashing, string
 * joining, view inflation and locale lowercasing.
 */
package appcore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import com.evdavio.apiclient.data.models.account.authweb.PreSignUpWebResponseModel
import com.evdavio.apiclient.data.models.inplay.overview.MarketsSuspensionResultModelWithStatus
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.core.api.models.StatusModel
import com.google.common.collect.j_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.urbanairship.UAirship
import com.urbanairship.channel.AirshipChannel
import components.Component
import components.ComponentFactory
import config.Settings
import events.EventPayload
import extensions.CoreExtension
import extensions.ExtensionConfig
import flags.EventFlags
import io.reactivex.functions.Function
import io.intercom.android.sdk.utilities.commons.TimeProvider
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1Sequence
import registry.InstanceFactory
import registry.ServiceRequest
import retrofit2.Response
import suppliers.ValueSupplier
import support.ConfigHolder.ConfigCallback
import support.ConfigHolder.FinishedCallback
import support.LongValueBox
import java.util.Locale

class ModuleHelper(val type: Int) : TimeProvider, ComponentFactory, FinishedCallback, ConfigCallback, ValueSupplier,
    InstanceFactory, Function<Any?, Any?> {

    /**
     * The listener is dropped and type is fixed at 7, so instances built this way always take the
     * Response branch of apply.
     */
    constructor(listener: EventPayload.EventConsumerListener?) : this(7)

    companion object {

        // Calls U, K and v on the composer in that order and returns what v yields, because run
        // returns its block's last expression.
        @JvmStatic
        fun rememberFlaggedValue(index: Int, composer: androidx.compose.runtime.a_2, quit: Boolean): Any? = composer.run{
            U(quit)
            K(index)
            v()
        }

        // getInstance fails if the element at index is not an ASN.1 INTEGER, and intValueExact
        // throws ArithmeticException when the value does not fit in an Int.
        @JvmStatic
        fun getIntValue(sequence: ASN1Sequence, index: Int): Int = ASN1Integer
            .getInstance(sequence.getObjectAt(index))
            .intValueExact()

        // Computes (long.hashCode() + id) * code with Int wraparound; for long 5, id 2 and code 3,
        // that is (5 + 2) * 3 = 21.
        @JvmStatic
        fun hashLongMix(id: Int, code: Int, long: Long): Int = long.hashCode()
            .plus(id)
            .times(code)

        @JvmStatic
        fun concat3(a: String, b: String, c: String): String {
            return a + b + c
        }

        // Same sequence as rememberFlaggedValue, except that it opens with composer.E() instead of
        // U(quit).
        @JvmStatic
        fun rememberStateValue(composer: Composer, index: Int): Any? = composer.run {
            composer.E()
            K(index)
            v()
        }

        // Calls j() on the result of a(), then j(long) on value itself.
        @JvmStatic
        fun applyDrawLayerValue(value: androidx.compose.ui.graphics.drawscope.a_2.b, long: Long): Unit = value.run {
            a().j()
            j(long)
        }

        // Only the parent's context is used; the view is attached to root, and only when attach is
        // true, while parent itself never receives it.
        @JvmStatic
        fun inflateView(parent: ViewGroup, layout: Int, root: ViewGroup?, attach: Boolean): View =
            LayoutInflater.from(parent.context)
                .inflate(layout, root, attach)

        // 先校验区域对象，再按目标区域转小写并校验结果
        @JvmStatic
        fun toLowerLocale(locale: Locale?, localeName: String, text: String, targetLocale: Locale, resultName: String): String {
            // Throws NullPointerException carrying localeName when locale is null; locale plays no
            // part in the result, which depends only on targetLocale.
            Intrinsics.checkNotNullExpressionValue(locale, localeName)
            val lower = text.lowercase(targetLocale)
            Intrinsics.checkNotNullExpressionValue(lower, resultName)
            return lower
        }

    }

    /**
     * Only the cast runs, so a non-null listener of another type throws ClassCastException;
     * payload is never read.
     */
    override fun onFinished(listener: Any?, payload: EventFlags) {
        listener as EventPayload?
    }

    /**
     * Returns a single-element array: a CoreExtension with the default settings, a LongValueBox
     * starting at 0 and an ExtensionConfig around j_2.e.
     */
    override fun createComponents(): Array<Component> = arrayOf(
        CoreExtension(1, 1, Settings.Default.INSTANCE,
            LongValueBox(0L),
            ExtensionConfig(0,
                j_2.e
            ))
    )

    /**
     * Wall-clock time, which can jump backwards if the device clock is changed.
     */
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Reads the channel from UAirship.g().h and passes it with its own k field to m_2.
     */
    override fun get(): Any? {
        val channel: AirshipChannel = UAirship.g().h
        return com.urbanairship.channel.m_2(channel, channel.k)
    }

    /**
     * Passes the request unchanged to FirebaseSessionsRegistrar.c.
     */
    override fun create(v: ServiceRequest): Any? {
        return FirebaseSessionsRegistrar.c(v)
    }

    /**
     * A cast to a non-null type, so null or any other type throws.
     */
    override fun invoke(v: Any?) {
        v as EventPayload
    }

    override fun apply(v: Any?): Any? = when (type) {
        12 -> {
            v as PreSignUpWebResponseModel
            v
        }
        13 -> {
            // A missing status counts as success; only a present, unsuccessful status throws
            // BvApiException built from that status.
            val model: StatusBaseModel = v as MarketsSuspensionResultModelWithStatus
            val status: StatusModel? = model.status
            if (status != null && !status.isSuccess) {
                throw BvApiException(model.status)
            }
            model
        }
        else -> {
            // Response.isSuccessful means an HTTP code from 200 to 299; such a response returns
            // its possibly null body, and any other code throws BvApiException with that code.
            v as Response<*>
            when (v.isSuccessful) {
                true -> v.body()
                else -> throw BvApiException(v.code())
            }
        }
    }

}
