package thunderbiteentry

import app.auth.validation.ThunderbiteViewModel

/** The Thunderbite screens' view models as the app component builds them. */
interface ThunderbiteEntryPoint {
    fun thunderbiteViewModel(): ThunderbiteViewModel
}
