/*
 * Clicking the banner stores true under its hide-banner preference key and then hides the banner's
 * root view.
 */
package pelladex.ui

import android.view.View
import bindings.BannerBinding
import storage.Preferences
import viewutils.hide

class BannerDismissListener(
    private val preferences: Preferences,
    private val binding: BannerBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        preferences.putBoolean("HidePellaDexExplanationBanner", true)
        binding.root.hide()
    }
}
