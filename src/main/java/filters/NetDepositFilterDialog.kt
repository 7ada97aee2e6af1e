package filters

import androidx.fragment.app.DialogFragment

/** The net-deposit screen's period filter dialog. */
class NetDepositFilterDialog : DialogFragment()
