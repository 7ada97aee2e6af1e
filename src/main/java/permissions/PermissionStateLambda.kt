/*
 * One-argument function whose body is chosen by lambdaIndex; each body casts captured and argument
 * to the types it expects.
 */
package permissions

import app.compose.state.DisposableEffectScope
import captures.CapturedValue
import kotlin.jvm.internal.J_2
import kotlinx.serialization.internal.c0_2
import launchers.PermissionLauncher
import serialdescriptors.DescriptorBuilder

// The index selects which function body runs.
class PermissionStateLambda(val captured: Any?, val lambdaIndex: Int) : (Any?) -> Any? {

    /**
     * The launcher is not stored; this constructor always selects index 0.
     */
    constructor(permissionState: RecordAudioPermissionState?, launcher: PermissionLauncher?) : this(permissionState, 0)

    override fun invoke(argument: Any?): Any? {
        return when (lambdaIndex) {
            0 -> {
                argument as DisposableEffectScope
                // Index 0 returns an effect result whose dispose is empty.
                PermissionStateDisposable(captured as RecordAudioPermissionState)
            }
            1 -> {
                (captured as J_2).a = argument as CapturedValue
                Unit
            }
            else -> {
                // Any index other than 0 or 1 assigns a value read from captured to the builder's
                // annotations and returns Unit.
                val builder = argument as DescriptorBuilder
                builder.annotations = (captured as c0_2).b
                Unit
            }
        }
    }
}
