package accountentry

import accountui.AccountViewModel

/** The Account screens' view models as the app component builds them. */
interface AccountEntryPoint {
    fun accountViewModel(): AccountViewModel
}
