/*
 * Builds the Compose views for the offers banner area. BannerContent chooses the log-in prompt,
 * the wallet card or the carousel from the BannerState it gets. It turns every click into a
 * BannerSelection and hands it to a single callback. The log-in prompt and the wallet card both
 * fill their slot, take clicks on their whole area and draw the default image through
 * bannerBackground.
 */
@file:JvmName("BannerComposablesKt")

package app.banner.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import carousel.BannerCarousel as Carousel
import offersui.OffersUiState.BannerState
import app.selection.BannerSelection
import app.textfield.LabelText
import app.textfield.StyledText
import app.textfield.TextComposable
import theme.LocalAppColors
import theme.LocalAppTypography
import com.evdavio.feature.banners.domain.models.BannerItem

@Composable
fun BannerCard(title: String, onClick: () -> Unit) {
    // The whole box is the click target, so tapping anywhere on the banner calls onClick, not only
    // on the bordered row; the test tag lets UI tests find the wallet banner.
    Box(
        modifier = Modifier
            .testTag("offers_bannerWallet")
            .fillMaxSize(1.0f)
            .bannerBackground()
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // RoundedCornerShape(50) means 50 percent corners, which gives the border pill-shaped
        // ends; padding comes after border, so the 16dp sits inside the outline.
        Row(
            modifier = Modifier
                .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(50))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .size(20.dp),
                painter = painterResource(id = R.drawable.ic_wallet_plus_new),
                contentDescription = null
            )
            // The 16dp start padding spaces this 24 by 30dp icon away from the 20dp wallet icon
            // before it.
            Image(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(24.dp, 30.dp),
                painter = painterResource(id = R.drawable.ic_old_usd),
                contentDescription = null
            )
            Column(
                modifier = Modifier.padding(start = 8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                StyledText(
                    text = title,
                    color = LocalAppColors.current.textPrimary
                )
                // Only the title line changes with the caller's input; this second line always
                // shows the same string resource.
                LabelText(
                    text = stringResource(R.string.mobile_offers_wallet_banner_text),
                    color = LocalAppColors.current.textSecondary
                )
            }
        }
    }
}

@Composable
fun BannerCarousel(items: List<BannerItem>, onBannerClick: (BannerItem) -> Unit) {
    // The carousel's click index is looked up in the same items list it was given, so positions
    // match as long as both use this one list.
    Box(
        modifier = Modifier.testTag("offers_bannerCarousel"),
        contentAlignment = Alignment.TopStart
    ) {
        // The carousel reports the position of the clicked banner
        Carousel(items, 0.dp) { index ->
            onBannerClick(items[index])
        }
    }
}

@Composable
fun LogInBanner(onClick: () -> Unit) {
    // Centres both text lines on both axes and, like BannerCard, fills the slot, draws the shared
    // background and is clickable everywhere.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .testTag("offers_bannerLogIn")
            .fillMaxSize(1.0f)
            .bannerBackground()
            .clickable { onClick() }
    ) {
        // Uses the theme's body style but forces normal weight, whatever weight the theme sets.
        Text(
            text = stringResource(R.string.mobile_offers_sign_up_banner_free_football_text),
            style = LocalAppTypography.current.body.copy(fontWeight = FontWeight.Normal),
            color = LocalAppColors.current.textSecondary,
        )
        TextComposable(
            text = stringResource(R.string.mobile_offers_sign_up_banner_play_has_value_text),
            color = LocalAppColors.current.textSecondary
        )
    }
}

@Composable
fun BannerContent(banner: BannerState, onBannerSelection: (BannerSelection) -> Unit) {
    // Every banner variant gets this full-width 180dp slot; the wallet card and log-in prompt fill
    // it through their fillMaxSize.
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(180.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The when covers all three states: LogIn is matched as a single object, while Image and
        // Items are checked by type so their fields can be read.
        when (banner) {
            BannerState.LogIn -> {
                LogInBanner { onBannerSelection(BannerSelection.LogIn) }
            }
            is BannerState.Image -> {
                BannerCard(title = banner.url) { onBannerSelection(BannerSelection.Wallet) }
            }
            is BannerState.Items -> {
                // Wraps the clicked BannerItem, so the caller learns which banner was chosen and
                // not just its position.
                BannerCarousel(items = banner.items) { item -> onBannerSelection(BannerSelection.Banner(item)) }
            }
        }
    }
}

/**
 * The lint warning is suppressed because this modifier factory is a composable; it has to be,
 * since painterResource only works during composition.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.bannerBackground(): Modifier {
    val image = painterResource(R.drawable.ic_banner_default)
    // Crop scales the image until it covers the whole area and cuts off what overflows;
    // BottomCenter keeps the bottom edge of the image in view.
    return paint(image, contentScale = ContentScale.Crop, alignment = Alignment.BottomCenter)
}
