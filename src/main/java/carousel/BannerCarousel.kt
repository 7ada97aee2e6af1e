package carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import coil.compose.AsyncImage
import com.evdavio.feature.banners.domain.models.BannerItem
import kotlinx.coroutines.delay

/** How long a banner stays before an auto-scrolling carousel moves to the next one. */
const val BANNER_AUTO_SCROLL_MILLIS = 5_000L

/**
 * A swipeable row of banner pictures, one page each; a tap reports the page's index through
 * [onClickAt], [pageSpacing] apart. With [autoScroll] the carousel moves on by itself, from the last banner back to
 * the first.
 */
@Composable
fun BannerCarousel(urls: List<BannerItem>, pageSpacing: Dp = 0.dp, autoScroll: Boolean = false, onClickAt: (Int) -> Unit) {
    val pagerState = rememberPagerState { urls.size }
    if (autoScroll && urls.size > 1) {
        LaunchedEffect(urls) {
            while (true) {
                delay(BANNER_AUTO_SCROLL_MILLIS)
                pagerState.animateScrollToPage((pagerState.currentPage + 1) % urls.size)
            }
        }
    }
    HorizontalPager(state = pagerState, pageSpacing = pageSpacing, modifier = Modifier.testTag("bannerCarousel")) { index ->
        AsyncImage(
            model = urls[index].url,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize().testTag("bannerCarousel_$index").clickable { onClickAt(index) },
        )
    }
}
