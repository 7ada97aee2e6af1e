package connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The app's connection helper, as the casino notification handler and the casino screens take it. */
class ConnectionHelper(private val context: Context) {

    /** Whether the device's active network reaches the internet now. */
    fun isConnected(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
