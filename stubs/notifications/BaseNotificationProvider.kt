// Stand-in for the Airship push SDK's notification provider, which no registry serves; see com.urbanairship.UAirship.
package notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.PushMessage

open class BaseNotificationProvider(val context: Context, val config: AirshipConfigOptions) {
    /** Sets the notification's text from the push's alert. */
    open fun onExtendBuilder(context: Context, builder: NotificationCompat.Builder, arguments: NotificationArguments): NotificationCompat.Builder =
        builder.setContentText(arguments.message.c())
}

class NotificationArguments(val message: PushMessage)
