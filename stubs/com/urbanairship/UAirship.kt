// Stand-in for the Airship push SDK (com.urbanairship), which no registry serves: only the members that
// app/push calls, under the names it calls them. It keeps its state in memory: the contact's named user,
// the channel (its id, made on the first registration, its tags and registration listeners) and the push
// manager's listeners and notification provider. Nothing reaches a push server; no push arrives unless a
// caller hands one to the registered receiver.
package com.urbanairship

import android.app.Application
import com.urbanairship.channel.r_2
import notifications.BaseNotificationProvider
import pushapi.NotificationStatus
import pushapi.NotificationStatusObserver
import pushapi.PushReceiver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class UAirship private constructor(val application: Application) {

    @JvmField val airshipConfigOptions = AirshipConfigOptions()

    /** The contact. */
    @JvmField val p = Contact()

    /** The channel. */
    @JvmField val h = Channel()

    /** The push manager. */
    @JvmField val g = PushManager()

    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    class Contact {
        @JvmField val j = NamedUser()

        /** Names the user of this device. */
        fun f(user: String) {
            j.id = user
        }
    }

    class NamedUser {
        internal var id: String? = null

        /** The named user's id, null while nobody is named. */
        fun n(): String? = id
    }

    class Channel {
        /** Told the channel id when the channel is made. */
        @JvmField val l = CopyOnWriteArrayList<r_2>()

        /** A registration is due. */
        @JvmField var p = true

        /** Channel creation is allowed. */
        @JvmField var o = false

        @JvmField val h = Registration()

        private var tags: Set<String?> = emptySet()

        /** The channel's tags. */
        fun f(): Set<String?> = tags

        /** Replaces the channel's tags. */
        fun g(tags: Set<String?>) {
            this.tags = LinkedHashSet(tags)
        }

        /** Registers the channel: the first registration makes its id and tells the listeners. */
        fun e(reason: Int) {
            if (h.id != null) return
            val id = UUID.randomUUID().toString()
            h.id = id
            l.forEach { it.a(id) }
        }
    }

    class Registration {
        internal var id: String? = null

        /** The channel id, null before the first registration. */
        fun c(): String? = id
    }

    class PushManager {
        @JvmField val B = StatusTracker()

        /** The push delegate. */
        @JvmField var q: PushReceiver? = null

        /** The push listeners. */
        @JvmField val s = CopyOnWriteArrayList<PushReceiver>()

        @JvmField var i: BaseNotificationProvider? = null

        private var enabled = false

        /** Turns user notifications on; the status observers are told when that changes. */
        fun l() {
            if (enabled) return
            enabled = true
            B.c.forEach { it.onStatusChanged(NotificationStatus(enabled)) }
        }
    }

    class StatusTracker {
        @JvmField val c = CopyOnWriteArrayList<NotificationStatusObserver>()
    }

    companion object {
        private var shared: UAirship? = null

        /** Starts the SDK for [application]; [callback] gets the ready instance. */
        @JvmStatic
        fun takeOff(application: Application, callback: OnReadyCallback) {
            val airship = UAirship(application)
            shared = airship
            callback.onAirshipReady(airship)
        }

        /** The started instance. */
        @JvmStatic
        fun g(): UAirship = checkNotNull(shared) { "takeOff must be called first" }
    }
}
