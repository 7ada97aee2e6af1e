/*
 * Checks that the banner's dismiss listener hides the banner's root view and records a flag in
 * local storage. The flag is read back through a new LocalStorage, showing it is persisted and not
 * only held by the instance that wrote it.
 */
package pelladex.ui

import android.view.LayoutInflater
import android.view.View
import bindings.BannerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.LocalStorage

@RunWith(RobolectricTestRunner::class)
class BannerDismissListenerTest {

    @Test
    fun dismissingTheExplanationBannerHidesItAndRemembersIt() {
        val context = RuntimeEnvironment.getApplication()
        val storage = LocalStorage(context)
        val binding = BannerBinding.inflate(LayoutInflater.from(context))

        binding.root.setOnClickListener(BannerDismissListener(storage, binding))
        binding.root.performClick()

        assertEquals(View.GONE, binding.root.visibility)
        assertTrue(LocalStorage(context).hasFlag("HidePellaDexExplanationBanner"))
    }
}
