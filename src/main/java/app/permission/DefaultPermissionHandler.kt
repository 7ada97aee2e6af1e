/*
 * Supplies the injectable singleton PermissionHandler and forwards every call except reset to a
 * NoOpPermissionHandler, so for now each call does nothing.
 */
package app.permission

import app.ui.callbacks.ProviderSupplier
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Default implementation of [PermissionHandler].
 * Provides no-op implementations for permission handling.
 */
@Singleton
class DefaultPermissionHandler @Inject constructor() : PermissionHandler {
    
    /**
     * This is the one delegate behind the four forwarding methods, so swapping it for a working
     * PermissionHandler changes all of them at once.
     */
    val noOpHandler = NoOpPermissionHandler()
    
    override fun reset() {
    }
    
    override fun saveAccountNumber(appContext: MainActivity, accountNumber: String) =
        noOpHandler.saveAccountNumber(appContext, accountNumber)
    
    override fun showLoading(context: MainActivity) = noOpHandler.showLoading(context)
    
    override fun requestPermission(
        activityContext: MainActivity,
        onPermissionRequired: ProviderSupplier
    ) = noOpHandler.requestPermission(activityContext, onPermissionRequired)
    
    override fun dismissDialog(activity: MainActivity) =
        noOpHandler.dismissDialog(activity)
}
