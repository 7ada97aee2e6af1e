/*
 * Wraps ContextCompat's self-permission check, returning PERMISSION_GRANTED or PERMISSION_DENIED
 * for the given permission.
 */
package permissions

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionUtils {

    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
