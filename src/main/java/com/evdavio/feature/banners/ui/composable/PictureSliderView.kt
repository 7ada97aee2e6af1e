/*
 * A Compose-backed Android view that draws BannerCarousel inside AppTheme. The banners live in
 * snapshot state, so setUrls triggers recomposition. The click listener is a plain field that is
 * read only when a click happens. The auto-scroll flag is fixed when the view is constructed.
 */
package com.evdavio.feature.banners.ui.composable

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import carousel.BannerCarousel
import com.evdavio.feature.banners.domain.models.BannerItem
import theme.AppTheme

class PictureSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val autoScroll: Boolean = false
) : AbstractComposeView(context, attrs, 0) {

    /**
     * Backed by mutableStateOf, so assigning a new list in setUrls recomposes Content.
     */
    private var banners: List<BannerItem> by mutableStateOf(emptyList())
    /**
     * Because this is not state, replacing the listener needs no recomposition.
     */
    private var listener: OnBannerClickListener? = null

    @Composable
    override fun Content() {
        AppTheme {
            BannerCarousel(
                urls = banners,
                autoScroll = autoScroll,
                onClickAt = { index ->
                    listener?.onBannerSelected(index)
                }
            )
        }
    }

    fun setPictureSliderListener(listener: OnBannerClickListener?) {
        this.listener = listener
    }

    // Keeps the current list when the new one has the same items in the same order.
    fun setUrls(banners: List<BannerItem>) {
        // Elements are compared only when both lists are non-empty and the same size; otherwise
        // the new list is assigned directly. For example, [a, b] followed by [a, b] returns early,
        // while [a, b] followed by [a, c] assigns.
        if (this.banners.isNotEmpty() && banners.isNotEmpty() && banners.size == this.banners.size) {
            val isSame = banners.indices.all { index ->
                this.banners[index] == banners[index]
            }
            if (isSame) {
                return
            }
            this.banners = banners
        } else {
            this.banners = banners
        }
    }

    /**
     * The index is the position that BannerCarousel reports through onClickAt.
     */
    interface OnBannerClickListener {
        fun onBannerSelected(index: Int)
    }
}
