/*
 * Reacts to attachment actions on the messaging screen by passing them to the activity's l member.
 * Taking a photo first stores the target URI on the activity. It then either hands the URI on or
 * asks for camera permission.
 */
package app.injection

import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import zendesk.classic.messaging.MessagingActivity

class MessagingInputListener(@JvmField val activity: MessagingActivity) :
    Ry.a_2 {

    override fun onSelectDocumentClicked() {
        activity.l.d.launch(MessagingActivity.m)
    }

    override fun onSelectMediaClicked() {
        activity.l.a()
    }

    override fun onTakePhotoClicked(uri: Uri) {
        // The URI is stored before the branch, so the activity keeps it even when a permission
        // request is made in place of the capture.
        activity.a = uri
        val permission = d2.a_2.a(
            activity.j.a,
            "android.permission.CAMERA"
        )
        if (permission == PackageManager.PERMISSION_GRANTED) {
            activity.l.b(uri)
        } else {
            val CAMERA = arrayOf("android.permission.CAMERA")
            // Android passes the request code 1001 back to the activity's permission result
            // callback, so the result can be matched to this request.
            val REQUEST_IMAGE_CAPTURE = 1001
            ActivityCompat.requestPermissions(
                activity.j.a,
                CAMERA,
                REQUEST_IMAGE_CAPTURE
            )
        }
    }
}
