/*
 * One adapter whose kind field selects the behaviour of the single-argument apply and of invoke,
 * while its other interface methods act the same for every kind. The companion chooses an nx
 * accessor node from flags on a descriptor, and wraps that node when an override changes the
 * return type. Two tables map node kinds 1 to 7 to opcode values. The remaining members are small
 * helpers for maps, string builders and forwarding ints.
 */
package app.data2

import android.content.Context
import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalTranslationsStatus
import com.evdavio.apiclient.data.models.jalvedor.recovery.JalvedorRecoveryModel
import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelWidgets
import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelWidgetsWithStatus
import com.google.firebase.components.ComponentRegistrar
import kyc.QuestionnaireWithTranslations
import java.util.Collections

class ResultAdapter :
    io.reactivex.functions.Function, Mn.j_2, X0.a_2, r3.q_2, S2.j_2.a_2, jr.e.a_2, pq.f_2, Xs.m_2, io.reactivex.functions.BiFunction {

    companion object {

        @JvmStatic
        fun accessorNodeForProperty(descriptor: Xw.a_2.d_2): nx.e {
            // Checks run in a fixed order and the first match wins: H0 gives the shared instance,
            // then a() gives 3, g1() gives 5, b0() gives 7 or 6 by j().C(), and otherwise j().C()
            // picks 2 over 1. A descriptor with both a() and g1() true therefore gets 3.
            if (descriptor.H0()) {
                return nx.b_2.INSTANCE
            }
            if (descriptor.a()) {
                return nx.c_2(3, descriptor, descriptor.j())
            }
            if (descriptor.g1()) {
                return nx.c_2(5, descriptor, descriptor.j())
            }
            if (descriptor.b0()) {
                return nx.c_2(if (descriptor.j().C()) 7 else 6, descriptor, descriptor.j())
            }
            if (descriptor.j().C()) {
                return nx.c_2(2, descriptor, descriptor.j())
            }
            return nx.c_2(1, descriptor, descriptor.j())
        }

        @JvmStatic
        fun resolveNode(overriddenDescriptor: Xw.a_2): nx.e {
            val definedShape = overriddenDescriptor.F()
            val node: nx.e
            // When the overriding return type matches the defined one, the plain node is used;
            // otherwise that node is wrapped in nx.d_2, which carries the overriding type.
            if (definedShape.returnType.a0().equals(overriddenDescriptor.returnType.a0())) {
                node = accessorNodeForProperty(definedShape)
            } else {
                val innerNode = accessorNodeForProperty(definedShape)
                node = nx.d_2(overriddenDescriptor.returnType.a0(), innerNode)
            }
            return node
        }

        @JvmStatic
        fun opcodeForDirectInvoke(arg: Int): Int {
            // Both tables agree for 1 to 5, and any value outside 1 to 7 throws
            // NullPointerException.
            return when (arg) {
                1 -> 182
                2 -> 185
                3 -> 184
                4, 5, 6, 7 -> 183
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun opcodeForAccessor(arg: Int): Int {
            return when (arg) {
                1 -> 182
                2 -> 185
                3 -> 184
                4, 5 -> 183
                // Unlike opcodeForDirectInvoke, kind 6 maps like 1 here and kind 7 like 2.
                6 -> 182
                7 -> 185
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun stringBuilderOf(capacity: Int, s: String?): StringBuilder {
            return StringBuilder(capacity).append(s)
        }

        @JvmStatic
        fun processValues(i: Int, i1: Int, i2: Int, i3: Int, i4: Int) {
            W0.A_2.b(i)
            W0.A_2.b(i1)
            W0.A_2.b(i2)
            W0.A_2.b(i3)
            W0.A_2.b(i4)
        }

        @JvmStatic
        fun putPair(value: Int, map: HashMap<Any?, Any?>, key: String?, otherValue: Int, otherKey: String?) {
            // If both keys are equal the second put overwrites the first, so otherValue is kept.
            map.put(key, value)
            map.put(otherKey, otherValue)
        }

        @JvmStatic
        fun copyUnmodifiable(map: HashMap<*, *>) {
            Collections.unmodifiableMap(HashMap(map))
        }
    }

    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The secondary constructors keep none of their arguments; they only fix kind at 6, 7 or 14.
     */
    constructor(source: Y2.b_2.a_2?, value: Int) {
        this.kind = 6
    }

    constructor(source: Y2.b_2.a_2?, format: j3.m_2?) {
        this.kind = 7
    }

    constructor(firstKey: String?, firstValue: xt.r_2.a_2?, secondKey: String?, secondValue: xt.r_2.a_2?) {
        this.kind = 14
    }

    override fun a(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    override fun apply(o: Any?): Any? {
        // Kind 1 expects a JalvedorRecoveryModel. Every other kind expects
        // EventLevelWidgetsWithStatus and yields null when its result is null.
        return when (kind) {
            1 -> {
                val model = o as JalvedorRecoveryModel
                model.result
            }
            else -> {
                val status = o as EventLevelWidgetsWithStatus
                val result: EventLevelWidgets? = status.result
                result?.components
            }
        }
    }

    override fun b(e: Exception?) {
        // Failures are ignored
    }

    override fun d(): Array<r3.m_2> {
        return arrayOf(X3.c_2())
    }

    override fun e(context: Context): String {
        val applicationInfo = context.applicationInfo
        // A minSdkVersion of 21 returns "21", and a missing applicationInfo yields an empty
        // string.
        return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
    }

    override fun i(d: Double): Double {
        return d
    }

    override fun invoke(o: Any?) {
        val kind = this.kind
        // The cast is the only effect, so an argument that is not a Y2.b_2 fails here.
        o as Y2.b_2
        // The listener callbacks for these kinds do nothing
        when (kind) {
            6 -> return
            else -> return
        }
    }

    override fun apply(o: Any?, o1: Any?): Any? {
        val status = o as PortalTranslationsStatus
        val model = o1 as QuestionnaireResponseModel
        // The arguments arrive as status then model, but the constructor takes the model first,
        // followed by the status result.
        return QuestionnaireWithTranslations(model, status.result)
    }
}
