package listeners

import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Hands a finished task to an activity-result launcher, which resolves it (the payment sheet's
 * result comes back to the launcher's callback). [id] tells the call site that made it.
 */
class LauncherListener<T>(private val launcher: ActivityResultLauncher<Task<T>>, val id: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        launcher.launch(task)
    }
}
