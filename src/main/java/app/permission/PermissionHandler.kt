/*
 * Declares the permission-related operations called with the main activity: showing loading,
 * requesting a permission with a supplier callback, saving an account number, dismissing a dialog
 * and resetting.
 */
package app.permission

import app.ui.callbacks.ProviderSupplier
import com.evdavio.bettingapp.presentation.views.activities.MainActivity

interface PermissionHandler {
    fun dismissDialog(activity: MainActivity)
    fun requestPermission(activityContext: MainActivity, onPermissionRequired: ProviderSupplier)
    fun reset()
    fun saveAccountNumber(appContext: MainActivity, accountNumber: String)
    fun showLoading(context: MainActivity)
}
