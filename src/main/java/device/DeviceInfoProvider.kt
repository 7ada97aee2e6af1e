package device

import android.content.Context

/** The device's details, over the application [context] that the DI hands it. */
class DeviceInfoProvider(val context: Context)
