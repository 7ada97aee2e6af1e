/*
 * Effect result holding a permission state; disposing it does nothing.
 */
package permissions

import androidx.compose.runtime.DisposableEffectResult as EffectHandler

class PermissionStateDisposable(
    val permissionState: RecordAudioPermissionState,
) : EffectHandler {
    override fun dispose() {}
}
