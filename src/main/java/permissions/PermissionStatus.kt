package permissions

// Status of a permission
sealed interface TrackerSerialize {
    // Permission is granted
    object Granted : TrackerSerialize

    // Permission is denied
    data class Denied(
        val shouldShowRationale: Boolean,
    ) : TrackerSerialize
}
