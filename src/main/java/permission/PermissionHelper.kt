package permission

import storage.LocalStorage

/** The permission prompts' helper over the app's store; its factory builds it, nothing calls it yet. */
class PermissionHelper(val localStorage: LocalStorage)
