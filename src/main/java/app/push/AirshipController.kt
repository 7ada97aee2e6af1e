package app.push

import com.evdavio.bettingapp.BvApplicationBase
import java.util.HashSet

/** The app's push set-up: starts the push SDK, names the signed-in user and tags the device. */
interface AirshipController {
    fun startAirship(application: BvApplicationBase)
    fun setNamedUser(user: String)
    fun setTags(tags: HashSet<String?>?)
}
