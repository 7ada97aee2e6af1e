/*
 * Another id-switched class with many roles. Its one-argument apply picks a conversion by id,
 * while evaluateOperator, i, invoke, the two-argument apply and the companion helpers ignore id.
 * LineChangesAcceptUseCase builds it with id 0 and relies on the two-argument apply to join two
 * JalvedorTranslation results. The secondary constructors only set id to 5 or 6, and both fall to
 * the status-check default of apply(o).
 */
package app.jalvedor

import com.evdavio.apiclient.data.models.jalvedor.JalvedorTranslation
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.casino.domain.models.result.GetComponentsUseCaseResult
import com.evdavio.pgate.data.services.PushGatewayHistoryService
import com.google.android.material.textfield.TextInputLayout
import com.iproov.sdk.double_.for_
import com.iproov.sdk.double_.goto_

class SwitchingFunction(val id: Int) :
    io.reactivex.functions.BiFunction<Any, Any, Any>,
    Mp.f_2,
    io.reactivex.functions.Function<Any, Any?>,
    X0.a_2,
    S2.j_2.a_2<Any>,
    TextInputLayout.e,
    goto_.do_ {

    constructor(eventTime: Y2.b_2.a_2, value: Long) : this(5)

    constructor(eventTime: Y2.b_2.a_2, format: P2.s_2) : this(6)

    override fun apply(o: Any): Any? {
        return when (id) {
            // Ids 1, 2, 9 and 12 each cast or wrap the input. Any other id, including 0, 5 and 6,
            // reads the success flag from a StatusBaseModel and gives null when status is null.
            1 -> o as L3.n_2
            // Id 2 wraps the incoming Throwable in a Failure result instead of rethrowing it.
            2 -> GetComponentsUseCaseResult.Failure(o as Throwable)
            9 -> PushGatewayHistoryService.mapResponse(o)
            12 -> (o as O3.c_2).c
            else -> {
                val statusModel = o as StatusBaseModel
                statusModel.status?.isSuccess
            }
        }
    }

    override fun evaluateOperator(left: Double, operator: Char, right: Double): Double {
        return for_.g(left, operator, right)
    }

    override fun i(d: Double): Double {
        // Example: d = -0.5 has magnitude 0.5, which is at least 0.04045, so the power branch
        // gives about 0.214 and copySign returns about -0.214. d = 0.02 takes the linear branch
        // and gives about 0.00155.
        val magnitude = if (d < 0.0) -d else d
        // sRGB to linear conversion that keeps the sign of the input.
        return Math.copySign(
            if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
            else magnitude * 0.07739938080495357,
            d
        )
    }

    override fun invoke(o: Any) {
        // The listener callbacks for these events do nothing.
    }

    /**
     * Both inputs must be JalvedorTranslation. Their results are joined with + in argument order,
     * lineChangesInfo first.
     */
    override fun apply(lineChangesInfo: Any, lineChangesSettingTranslation: Any): Any {
        val translation1 = lineChangesInfo as JalvedorTranslation
        val translation2 = lineChangesSettingTranslation as JalvedorTranslation
        // For string results "X" and "Y" the merged result is "XY", with the line-changes info
        // first.
        return JalvedorTranslation(translation1.result + translation2.result)
    }

    companion object {
        @JvmStatic
        fun combineHash(seed: Int, multiplier: Int, list: List<*>): Int {
            // Example: a list with hashCode 10, seed 1 and multiplier 31 gives (10 + 1) * 31 =
            // 341. Large products wrap around on Int overflow.
            return (list.hashCode() + seed) * multiplier
        }

        @JvmStatic
        fun appendLongAndStrings(value: Long, first: String, second: String, builder: StringBuilder) {
            // Appends value, first and second in that order to the caller's builder. For example,
            // 5, "a", "b" appends "5ab".
            builder.append(value)
            builder.append(first)
            builder.append(second)
        }

        @JvmStatic
        fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String) {
            // Class.name gives the binary name, so nested classes appear with a $ separator.
            builder.append(type.name)
            builder.append(suffix)
        }
    }
}
