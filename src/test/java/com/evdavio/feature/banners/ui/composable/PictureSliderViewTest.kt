/*
 * Puts a PictureSliderView with two banners in a ComponentActivity, finds the first banner's
 * Compose semantics node by its test tag "bannerCarousel_0" and invokes its click action, then
 * checks that the listener received index 0. The node is reached from the window's decor view
 * through the testsupport root and nodes helpers, over the unmerged semantics tree so the tagged
 * node is not merged into a parent.
 */
package com.evdavio.feature.banners.ui.composable

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evdavio.feature.banners.domain.models.BannerItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class PictureSliderViewTest {

    @Test
    fun aTappedBannerReportsItsIndexToTheListener() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val clicked = mutableListOf<Int>()
        val slider = PictureSliderView(activity)
        slider.setUrls(listOf(BannerItem("file:///banners/a.png"), BannerItem("file:///banners/b.png")))
        slider.setPictureSliderListener(object : PictureSliderView.OnBannerClickListener {
            override fun onBannerSelected(index: Int) { clicked += index }
        })
        activity.setContentView(slider)
        // Idled so composition and the first layout pass have run before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val banner = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "bannerCarousel_0" }
        // Invoking the node's OnClick action runs the same handler a tap would, without
        // dispatching touch events.
        banner.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(0), clicked)
    }
}
