/*
 * Gives every PermissionHandler method an empty body, so calls have no effect and the
 * ProviderSupplier passed to requestPermission is never invoked.
 */
package app.permission

import app.ui.callbacks.ProviderSupplier
import com.evdavio.bettingapp.presentation.views.activities.MainActivity

class NoOpPermissionHandler : PermissionHandler {
    override fun reset() { }
    override fun saveAccountNumber(appContext: MainActivity, accountNumber: String) { }
    override fun showLoading(context: MainActivity) { }
    override fun requestPermission(activityContext: MainActivity, onPermissionRequired: ProviderSupplier) { }
    override fun dismissDialog(activity: MainActivity) { }
}
