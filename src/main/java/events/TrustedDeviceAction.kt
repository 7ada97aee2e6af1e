package events

/** Removes the trusted device [deviceId]; [isCurrentDevice] when it is this device. */
data class TrustedDeviceAction(val deviceId: String, val isCurrentDevice: Boolean)
