package install

/**
 * An install state the app store reports while its update flow runs: [status] is the store's
 * install status (11 is downloaded), [value] its install error code (0 when none).
 */
data class InstallStatusEvent(val status: Int, val value: Int)
