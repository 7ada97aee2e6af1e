package app.ixrerex.launcher

import javax.inject.Inject

/** The identity SDK's permission state that the launcher is injected with; no caller reads a member of it yet. */
class PermissionState @Inject constructor()
