package security

/** What the start is handed once the device's root check has passed. */
class DeviceIntegrity
