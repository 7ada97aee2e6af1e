/*
 * Notification provider that keeps the base provider's builder setup and then sets the app's own
 * small notification icon.
 */
package app.push

import android.content.Context
import androidx.core.app.NotificationCompat
import com.urbanairship.AirshipConfigOptions
import notifications.BaseNotificationProvider
import notifications.NotificationArguments

class CustomNotificationProvider(context: Context, config: AirshipConfigOptions)
    : BaseNotificationProvider(context, config) {

    val icon = R.drawable.ic_notification

    override fun onExtendBuilder(
        context: Context,
        builder: NotificationCompat.Builder,
        arguments: NotificationArguments
    ): NotificationCompat.Builder {

        // The base extension runs first, so the setSmallIcon call afterwards overrides any icon it
        // applied.
        super.onExtendBuilder(context, builder, arguments)

        // Apply the app's notification icon
        builder.setSmallIcon(icon)

        return builder
    }
}
