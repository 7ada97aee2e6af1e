package casino

import app.ui.messages.CustomNotification
import com.evdavio.core.bus.Bus
import connection.ConnectionHelper

/** The casino's notification handler: the [connectionHelper], the [customNotification] it shows and the [eventBus]. */
class CasinoNotificationHandler(
    val connectionHelper: ConnectionHelper,
    val customNotification: CustomNotification,
    val eventBus: Bus,
)
