package permissions

import androidx.activity.result.ActivityResultLauncher

/** Asks the user for a runtime permission through [launcher]. */
class PermissionRequester(private val launcher: ActivityResultLauncher<String>) {
    fun launch(permission: String) = launcher.launch(permission)
}
