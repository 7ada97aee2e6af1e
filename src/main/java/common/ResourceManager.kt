package common

import javax.inject.Inject

/** The self-exclusion presenter's resource access; nothing in the app asks it for anything yet. */
class ResourceManager @Inject constructor()
