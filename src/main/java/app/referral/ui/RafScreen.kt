/*
 * Renders the refer-a-friend screen in Jetpack Compose. RafScreen gets a RafViewModel from a
 * factory fed by the application's Dagger view-model component and collects its state.
 * RafScreenContent then shows loading, error or content UI. Content is a LazyColumn: the header
 * always comes first, and the video, activity summary, referrals, terms and FAQ sections each
 * appear only when the matching RafLaunch field is non-null. A jump-to-top button sharing the list
 * state comes last. Expand state for terms, summary and FAQ items is held per composable with
 * rememberSaveable.
 */
package app.referral.ui

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import buttons.FloatingButton
import buttons.PrimaryButton
import buttons.SecondaryButton
import app.ui.cards.CardWithAction
import com.evdavio.core.compose.markdown.MarkdownText
import com.evdavio.core.di.component.DaggerViewModelComponentProvider
import com.evdavio.raf.v2.data.model.RafLaunch
import com.evdavio.raf.v2.ui.RafViewModel
import app.howitworks.UrlImage as RemoteImage
import kotlinx.coroutines.launch
import qr.QrBitmap
import theme.LocalAppColors
import app.textfield.BodyText
import app.textfield.StyledText
import uistate.RafUiState

@Composable
fun RafScreen(onUpdateToolbarTitle: (String) -> Unit, onSeeAllReferrals: () -> Unit) {
    // The factory is remembered so recompositions reuse one instance. viewModel { } runs its
    // initializer only when the current ViewModelStoreOwner has no RafViewModel yet, and `this`
    // there is the CreationExtras passed to the factory.
    val createViewModel = remember { RafViewModelFactory() }
    // The application object must implement DaggerViewModelComponentProvider, otherwise this cast
    // throws ClassCastException during composition.
    val provider = LocalContext.current.applicationContext as DaggerViewModelComponentProvider
    val viewModel: RafViewModel = viewModel {
        // The factory's result is cast, so a factory returning another type fails here with
        // ClassCastException.
        createViewModel(provider.viewModelComponent(), this) as RafViewModel
    }
    // collectAsState with no initial value reads the StateFlow's current value, then recomposes on
    // each later emission.
    val state by viewModel.state.collectAsState()
    // RafScreenContent receives only plain state and callbacks, not the view model, so it can be
    // composed from any RafUiState value.
    RafScreenContent(state, onUpdateToolbarTitle, viewModel::onRefresh, viewModel::onContactUs, onSeeAllReferrals)
}

/**
 * Maps each RafUiState to UI inside the referral theme. Content shows the launch, Error offers a
 * retry that calls onRefresh, and every other state shows the loading view.
 */
@Composable
@JvmName("RafScaffold")
internal fun RafScreenContent(
    state: RafUiState,
    onUpdateToolbarTitle: (String) -> Unit,
    onRefresh: () -> Unit,
    onContactUs: () -> Unit,
    onSeeAllReferrals: () -> Unit,
) {
    ReferralTheme.ThemedContent {
        when (state) {
            is RafUiState.Content -> {
                // Keyed on the launch, this effect sends the title once per distinct launch value
                // instead of on every recomposition. A refresh producing an unequal launch sends
                // it again.
                LaunchedEffect(state.launch) { onUpdateToolbarTitle(state.launch.title) }
                RafContent(state.launch, onContactUs, onSeeAllReferrals)
            }

            is RafUiState.Error -> ErrorContent(onRetry = onRefresh)
            else -> LoadingContent()
        }
    }
}

@Composable
private fun RafContent(
    launch: RafLaunch,
    onContactUs: () -> Unit = {},
    onSeeAllReferrals: () -> Unit = {},
) {
    // The same list state goes to JumpToTop, so its button scrolls this exact list.
    val state = rememberLazyListState()
    LazyColumn(Modifier.fillMaxWidth(), state) {
        item { Header(Modifier.fillMaxWidth(), launch, onContactUs) }
        // Each optional section becomes an item only when its field is non-null, so a null field
        // adds no item and leaves no empty slot.
        launch.howToRefer?.let { item { HowToReferVideo(Modifier.fillMaxWidth(), it) } }
        launch.trackActivity?.let { item { SummarySection(Modifier.fillMaxWidth(), it) } }
        launch.trackReferrals?.let { item { ReferralsSection(Modifier.fillMaxWidth(), it, onSeeAllReferrals) } }
        launch.termsAndConditions?.let { item { View(Modifier.fillMaxWidth(), it) } }
        launch.faq?.let { item { FaqSection(Modifier.fillMaxWidth(), it) } }
        item { JumpToTop(Modifier.fillMaxWidth(), state) }
    }
}

/**
 * Stacks a 400dp remote background image under a column. When referrals are allowed, the column
 * holds the steps row (only if the list is non-empty) and the invite card (only if friendInvite is
 * set). Otherwise it holds the denied card with launch.referralDenied, whose click calls
 * onContactUs.
 */
@Composable
internal fun Header(modifier: Modifier, launch: RafLaunch, onContactUs: () -> Unit) {
    Box(modifier.testTag("raf2_header")) {
        RemoteImage(
            launch.backgroundImageUrl,
            Modifier.testTag("raf2_header_image").fillMaxWidth().height(400.dp),
        )
        Column(Modifier.fillMaxWidth()) {
            if (launch.isReferralAllowed) {
                if (launch.steps.isNotEmpty()) {
                    StepsRow(Modifier.fillMaxWidth().padding(top = 100.dp), launch.steps)
                }
                launch.friendInvite?.let {
                    View(Modifier.fillMaxWidth().padding(start = 8.dp, top = 16.dp, end = 8.dp), it)
                }
            } else {
                InviteDeniedCard(
                    Modifier.fillMaxWidth().padding(start = 8.dp, top = 160.dp, end = 8.dp),
                    launch.referralDenied,
                    onContactUs,
                )
            }
        }
    }
}

/**
 * The player is remembered so it survives recompositions. No playWhenReady is set, and ExoPlayer
 * defaults it to false, so playback starts only through the PlayerView controls.
 */
@Composable
internal fun HowToReferVideo(modifier: Modifier, refer: RafLaunch.HowToRefer) {
    val context = LocalContext.current
    val player = remember { ExoPlayer.Builder(context).build() }
    // The player is released when the video leaves composition.
    DisposableEffect(player) { onDispose { player.release() } }
    Column(modifier.testTag("raf2_howToRefer"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        StyledText(refer.videoTitle, Modifier.testTag("raf2_howToRefer_title").padding(horizontal = 16.dp))
        // The update block attaches the player and loads refer.videoUrl. It runs after the view is
        // created and may run again on later recompositions, each time setting and preparing the
        // media item anew.
        AndroidView(
            factory = ::PlayerView,
            modifier = Modifier.testTag("raf2_howToRefer_videoPlayer").fillMaxWidth().aspectRatio(16f / 9f),
            update = { view ->
                view.player = player
                player.setMediaItem(MediaItem.fromUri(refer.videoUrl))
                player.prepare()
            },
        )
    }
}

/**
 * Shows the terms title over a rounded surface. animateContentSize animates the height change
 * between the fixed 220dp preview and the full text.
 */
@Composable
private fun View(modifier: Modifier, terms: RafLaunch.TermsAndConditions) {
    Column(modifier.testTag("raf2_termsAndConditions")) {
        StyledText(
            terms.title,
            Modifier.testTag("raf2_termsAndConditions_title").padding(horizontal = 16.dp),
        )
        Surface(
            Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp),
            shape = RoundedCornerShape(16.dp),
            color = LocalAppColors.current.surface,
        ) {
            // This saveable flag lives inside the Surface content. It decides which of the two
            // terms layouts is shown and starts collapsed.
            var isExpanded by rememberSaveable { mutableStateOf(false) }
            if (isExpanded) {
                CollapsibleTerms(Modifier.fillMaxWidth(), terms.markdownText) { isExpanded = false }
            } else {
                ExpandableTerms(Modifier.fillMaxWidth().height(220.dp), terms.markdownText) { isExpanded = true }
            }
        }
    }
}

/**
 * The markdown is pinned to the top of a fixed-height box. A vertical gradient from transparent to
 * the surface color covers its lower half, fading the cut-off text. Box draws children in order,
 * so the toggle added last sits above the gradient at the bottom end.
 */
@Composable
internal fun ExpandableTerms(modifier: Modifier, text: String, onClick: () -> Unit) {
    Box(modifier) {
        MarkdownText(
            markdown = text,
            modifier = Modifier
                .testTag("raf2_termsAndConditions_text")
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        )
        Box(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
                .align(Alignment.BottomStart)
                .background(Brush.verticalGradient(listOf(Color.Transparent, LocalAppColors.current.surface))),
        )
        ExpandToggle(
            Modifier.testTag("raf2_termsAndConditions_expand").padding(16.dp).align(Alignment.BottomEnd),
            isExpanded = true,
            onClick = onClick,
        )
    }
}

/**
 * Shows the full markdown at its natural height with the toggle right-aligned below it. Clicking
 * the toggle calls onClick, which the caller uses to collapse back to the 220dp preview.
 */
@Composable
private fun CollapsibleTerms(modifier: Modifier, text: String, onClick: () -> Unit) {
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        MarkdownText(
            markdown = text,
            modifier = Modifier.testTag("raf2_termsAndConditions_text"),
        )
        ExpandToggle(
            Modifier.testTag("raf2_termsAndConditions_collapse").align(Alignment.End),
            isExpanded = false,
            onClick = onClick,
        )
    }
}

/**
 * isExpanded only picks which drawable is shown, and clicks go straight to onClick. Because
 * clickable comes before padding(4.dp), the whole 32dp circle is tappable while the icon gets 32 −
 * 2 × 4 = 24dp inside it.
 */
@Composable
internal fun ExpandToggle(modifier: Modifier, isExpanded: Boolean, onClick: () -> Unit) {
    Box(modifier) {
        Icon(
            painterResource(if (isExpanded) R.drawable.live_up_arrow_icon else R.drawable.down_arrow_icon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .shadow(2.dp, CircleShape)
                .background(LocalAppColors.current.surfaceVariant, CircleShape)
                .clickable(onClick = onClick)
                .padding(4.dp),
            tint = LocalAppColors.current.textPrimary,
        )
    }
}

@Composable
private fun SummarySection(modifier: Modifier, activity: RafLaunch.TrackActivity) {
    // Starts collapsed. The saved flag restores the open or closed state when the composable is
    // recreated with saved state.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    Column(modifier.testTag("raf2_summary")) {
        Row(
            Modifier
                .testTag("raf2_summary_title")
                .fillMaxWidth()
                .clickable { isExpanded = !isExpanded }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StyledText(stringResource(R.string.raf_2_activity_summary), Modifier.weight(1f, true))
            ExpandArrow(isExpanded)
        }
        // AnimatedVisibility animates the card in and out as the flag changes, rather than
        // switching it instantly.
        AnimatedVisibility(visible = isExpanded) {
            SummaryCard(Modifier.fillMaxWidth().padding(horizontal = 8.dp), activity)
        }
    }
}

/**
 * Draws one InfoRow per activity item in list order. An empty items list yields an empty rounded
 * card.
 */
@Composable
internal fun SummaryCard(modifier: Modifier, activity: RafLaunch.TrackActivity) {
    Surface(
        modifier.testTag("raf2_summary_card"),
        shape = RoundedCornerShape(16.dp),
        color = LocalAppColors.current.surface,
    ) {
        Column {
            activity.items.forEach { InfoRow(Modifier, it.icon, it.title, it.value) }
        }
    }
}

/**
 * Shows the title, then a CardWithAction whose see-all action gets isMoreReferralsAvailable as its
 * enabled flag. Because background comes before padding, the accent-to-secondary gradient also
 * fills the 8dp and 16dp padding.
 */
@Composable
internal fun ReferralsSection(modifier: Modifier, referrals: RafLaunch.TrackReferrals, onSeeAll: () -> Unit) {
    Column(modifier.testTag("raf2_referrals")) {
        StyledText(
            referrals.title,
            Modifier.testTag("raf2_referrals_title").padding(16.dp),
        )
        CardWithAction(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        listOf(LocalAppColors.current.accent, LocalAppColors.current.secondary),
                    ),
                )
                .padding(horizontal = 8.dp, vertical = 16.dp),
            title = stringResource(R.string.raf_2_referrals_see_all),
            enabled = referrals.isMoreReferralsAvailable,
            onAction = onSeeAll,
        ) {
            Image(
                painterResource(R.drawable.yeti_ski),
                contentDescription = null,
                modifier = Modifier.testTag("raf2_referrals_image").fillMaxWidth().height(144.dp),
                contentScale = ContentScale.Crop,
            )
            // A divider follows every entry except the last. For example, 3 referrals give 2
            // dividers, while an empty list gives none because the loop never runs.
            referrals.referrals.forEachIndexed { i, referral ->
                ReferralEntry(Modifier.fillMaxWidth(), referral)
                if (i != referrals.referrals.lastIndex) {
                    Divider(
                        Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                        color = LocalAppColors.current.border,
                    )
                }
            }
        }
    }
}

/**
 * Only the Text is clickable, so taps on the surrounding surface padding do not call onClick.
 */
@Composable
internal fun InviteDeniedCard(modifier: Modifier, text: String, onClick: () -> Unit) =
    Surface(
        modifier.testTag("raf2_inviteDeniedCard"),
        shape = RoundedCornerShape(16.dp),
        color = LocalAppColors.current.surface,
    ) { Text(text = text, modifier = Modifier.clickable(onClick = onClick)) }

/**
 * icon is a drawable resource id drawn at 16dp. title doubles as its content description for
 * accessibility.
 */
@Composable
internal fun InfoRow(modifier: Modifier, icon: Int, title: String, value: String) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painterResource(icon), contentDescription = title,
            modifier = Modifier.size(16.dp),
        )
        StyledText(title, Modifier.padding(start = 8.dp))
        BodyText(value)
    }

@Composable
internal fun FaqSection(modifier: Modifier, faq: RafLaunch.Faq) {
    Column(modifier.testTag("raf2_faq")) {
        StyledText(
            faq.title,
            Modifier.testTag("raf2_faq_title").padding(horizontal = 16.dp),
        )
        // isLast is true only for the final item, which therefore never shows a trailing divider.
        faq.items.forEachIndexed { i, it ->
            View(Modifier.fillMaxWidth(), it, i == faq.items.lastIndex)
        }
    }
}

@Composable
@JvmName("FaqItem")
internal fun View(modifier: Modifier, item: RafLaunch.Faq.Item, isLast: Boolean) {
    val isInspection = LocalInspectionMode.current
    // rememberSaveable gets FlagSupplier(isInspection) as its init function, so the starting value
    // can depend on inspection mode. The resulting MutableState is both read below and passed to
    // ToggleStateAction, so the row click and the answer visibility share one state object.
    val expanded = rememberSaveable(init = FlagSupplier(isInspection) as () -> MutableState<Boolean>)
    val isExpanded by expanded
    Column(modifier.testTag("raf2_faq_item")) {
        Row(
            modifier = Modifier
                .testTag("raf2_faq_item_expandRow")
                .fillMaxWidth()
                .clickable(onClick = ToggleStateAction(expanded, 1) as () -> Unit)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StyledText(item.question, Modifier.testTag("raf2_faq_item_question").weight(1f, true))
            ExpandArrow(isExpanded)
        }
        AnimatedVisibility(visible = isExpanded) {
            Surface(
                Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                shape = RoundedCornerShape(16.dp),
                color = LocalAppColors.current.surface,
            ) { Text(item.answer) }
        }
        // The divider shows only while the item is collapsed and not last. Expanding hides it, and
        // the answer surface takes its place.
        AnimatedVisibility(visible = !isExpanded && !isLast) { Divider() }
    }
}

@Composable
@JvmName("InviteCard")
internal fun View(modifier: Modifier, invite: RafLaunch.FriendInvite) {
    // The deprecation error on LocalClipboardManager is suppressed so this call still compiles.
    // The manager is handed to CopyInviteLinkAction along with the context and invite.
    val clipboard =
        @Suppress("DEPRECATION_ERROR")
        LocalClipboardManager.current
    val ctx = LocalContext.current
    Surface(
        modifier.testTag("raf2_inviteCard"),
        shape = RoundedCornerShape(16.dp),
        color = LocalAppColors.current.surface,
    ) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            StyledText(
                invite.title, Modifier.testTag("raf2_inviteCard_title"),
                textAlign = TextAlign.Center,
            )
            // padding sits inside size(160.dp), so the QR gets the full 160dp width but only 160 −
            // 16 = 144dp of height.
            QrCode(
                modifier = Modifier.size(160.dp).padding(top = 16.dp),
                content = invite.qrBase64,
            )
            BodyText(
                text = invite.description,
                modifier = Modifier.testTag("raf2_inviteCard_description").padding(top = 16.dp),
                textAlign = TextAlign.Center,
            )
            StyledText(
                text = invite.link,
                modifier = Modifier.testTag("raf2_inviteCard_link").padding(top = 8.dp),
                textAlign = TextAlign.Center,
            )
            Row(
                Modifier.padding(top = 16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                PrimaryButton(
                    modifier = Modifier.testTag("raf2_inviteCard_linkCopy"),
                    text = stringResource(R.string.raf_2_copy_link),
                    onClick = CopyInviteLinkAction(ctx, clipboard, invite) as () -> Unit,
                )
                SecondaryButton(
                    modifier = Modifier.testTag("raf2_inviteCard_linkShare").padding(start = 8.dp),
                    text = stringResource(R.string.raf_2_share_link),
                ) {
                    // Sends the invite link as plain text through ACTION_SEND. createChooser with
                    // a null title always shows the system chooser instead of a remembered default
                    // app.
                    val intent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, invite.link)
                    ctx.startActivity(Intent.createChooser(intent, null))
                }
            }
        }
    }
}

/**
 * Horizontally scrolling row with 8dp edge padding and 8dp gaps. Each step draws itself through
 * its ProgressStep extension.
 */
@Composable
internal fun StepsRow(
    modifier: Modifier,
    steps: List<RafLaunch.Step>,
) = LazyRow(
    modifier = modifier.testTag("raf2_header_steps"),
    contentPadding = PaddingValues(horizontal = 8.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
) { items(steps) { it.ProgressStep() } }

@Composable
internal fun QrCode(modifier: Modifier, content: String) {
    // In inspection mode placeholder text is shown instead of the QR image.
    if (!LocalInspectionMode.current) Image(
        bitmap = QrBitmap(content).asImageBitmap(),
        contentDescription = "QR",
        modifier = modifier.testTag("raf2_inviteCard_qr"),
    ) else {
        // The range 0..100 holds 101 values, so the placeholder is "QR" repeated 101 times, joined
        // by spaces.
        Text(
            text = (0..100).joinToString(" ") { "QR" },
            modifier = modifier, color = Color.LightGray, fontStyle = FontStyle.Italic,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The button is the last list item, so it scrolls with the content and shows only near the end of
 * the list.
 */
@Composable
private fun JumpToTop(modifier: Modifier, state: LazyListState) {
    val scope = rememberCoroutineScope()
    Box(modifier.padding(16.dp)) {
        FloatingButton(
            modifier = Modifier.testTag("raf2_jumpTop").align(Alignment.CenterEnd),
            onClick = { scope.launch { state.scrollToItem(0) } },
        ) {
            Icon(Icons.Outlined.ArrowUpward, contentDescription = null)
        }
    }
}
