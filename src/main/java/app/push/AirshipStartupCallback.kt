/*
 * Runs once Urban Airship reports ready. It attaches the channel, notification-status and push
 * listeners, then builds a tag set that adds the app version and, when there is no named user ID,
 * a Prospect tag. The set goes to RememberKeys only if it changed. It also installs
 * CustomNotificationProvider and logs the channel ID.
 */
package app.push

import android.content.pm.PackageManager
import com.evdavio.bettingapp.BvApplicationBase
import com.urbanairship.UAirship
import logging.AppLogger

class AirshipStartupCallback(
    private val context: BvApplicationBase
) : UAirship.OnReadyCallback {

    override fun onAirshipReady(airship: UAirship) {
        val uAirship = UAirship.g()

        uAirship.h.l.add(ChannelRegistrationListener())
        uAirship.g.B.c.add(NotificationStatusListener())

        // Manually set push message delegate
        val pushBroadcaster = PushBroadcaster(context)
        uAirship.g.q = pushBroadcaster
        uAirship.g.s.add(pushBroadcaster)

        val readyAirship = UAirship.g()
        readyAirship.g.l()
        val channel = readyAirship.h
        if (channel.p) {
            channel.p = false
            channel.e(2)
        }
        readyAirship.h.o = true

        val dataStore = UAirship.g().p

        // Get the current named user ID
        val namedUserId = dataStore.j.n()

        // A LinkedHashSet keeps the existing tag order, so any appended version or Prospect tag
        // comes last.
        val namedTags = UAirship.g().h.f().toCollection(LinkedHashSet<String?>())

        // If the package info is missing, the error is logged and the value is null, which skips
        // the version tag instead of failing startup.
        val currentVersion =
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                AppLogger.error(e, "getAppVersionName: Cannot get package info")
                null
            }

        var tagsChanged = false

        // For example, version 2.3 with tags {Prospect} becomes {Prospect, 2.3} and tagsChanged
        // turns true. If 2.3 is already present, nothing changes.
        if (currentVersion == null) {
            // Don't add a tag
        } else if (currentVersion in namedTags){
            // Don't add a tag
        } else {
            namedTags += currentVersion
            tagsChanged = true
        }

        // Users without a named user are tagged as prospects
        if (namedUserId == null && "Prospect" !in namedTags) {
            namedTags += "Prospect"
            tagsChanged = true
        }

        if (tagsChanged) {
            RememberKeys.add(namedTags)
        }

        airship.airshipConfigOptions.let {
            CustomNotificationProvider(
                context.applicationContext,
                it
            ).also { airship.g.i = it }
        }

        val extras = emptyMap<String, String>()
        airship.g.l()
        extras.forEach { }

        AppLogger.info("My Application Channel ID: %s", UAirship.g().h.h.c())
    }
}
