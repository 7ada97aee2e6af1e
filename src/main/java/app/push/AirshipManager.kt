/*
 * Starts Urban Airship with an AirshipStartupCallback, removes the Prospect tag once a non-empty
 * user is supplied, and passes tags to RememberKeys.add.
 */
package app.push

import com.evdavio.bettingapp.BvApplicationBase
import com.urbanairship.UAirship
import java.util.HashSet
import logging.AppLogger

class AirshipManager : AirshipController {

    override fun startAirship(application: BvApplicationBase) {

        AppLogger.info("Start Urban Airship");

        UAirship.takeOff(application, AirshipStartupCallback(context = application))
    }

    override fun setNamedUser(user: String) {

        // An empty user string is ignored, so no user or tag change happens.
        if (user.isNotEmpty()) {
            AppLogger.debug("setNamedUser: %s", user)
            UAirship.g().p.f(user)

            val namedTags = UAirship.g().h.f().toMutableSet()

            // Remove Prospect tag when logged in
            if (namedTags.contains("Prospect")) {
                // The tag set is written back only when the Prospect tag was actually present and
                // removed.
                namedTags -= "Prospect"

                UAirship.g().h.g(namedTags)
            }
        }
    }

    override fun setTags(tags: HashSet<String?>?) {
        RememberKeys.add(tags)
    }
}
