/*
 * Hosts a PictureSliderView inside Compose through AndroidView so a list of banners can be shown
 * and clicked from composable code. During layout inspection or preview, a fixed-height Spacer is
 * drawn instead and no view is created. The factory builds the view with the banners, auto-scroll
 * flag and click callback. The update lambda pushes the current banners and callback onto the view
 * that already exists.
 */
package com.evdavio.feature.banners.ui.composable

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.evdavio.feature.banners.domain.models.BannerItem
import androidx.compose.foundation.layout.Spacer

@Composable
fun BannerSlider(
    banners: List<BannerItem>,
    onBannerClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    autoScroll: Boolean = true,
) {
    // Inspection mode cannot host the Android view, so a 60dp Spacer takes its place.
    if (LocalInspectionMode.current) {
        Spacer(
            modifier = Modifier
                .height(60.dp)
        )
    } else {
        // AndroidView calls the factory only once per view, so autoScroll, being a constructor
        // argument, takes effect only when the view is first created.
        val factory: (Context) -> PictureSliderView = remember(banners, autoScroll, onBannerClick) {
            { context ->
                PictureSliderView(context, autoScroll = autoScroll).apply {
                    setUrls(banners)
                    setPictureSliderListener(object : PictureSliderView.OnBannerClickListener {
                        override fun onBannerSelected(index: Int) {
                            onBannerClick(index)
                        }
                    })
                }
            }
        }
        // Reapplies the banners and a callback wrapping the latest onBannerClick to the existing
        // view; setUrls ignores an equal list, so repeated calls leave the carousel state alone.
        val update: (PictureSliderView) -> Unit = remember(banners, onBannerClick) {
            {
                it.setUrls(banners)
                it.setPictureSliderListener(object : PictureSliderView.OnBannerClickListener {
                    override fun onBannerSelected(index: Int) {
                        onBannerClick(index)
                    }
                })
            }
        }
        AndroidView(
            factory = factory,
            modifier = modifier,
            update = update
        )
    }
}
