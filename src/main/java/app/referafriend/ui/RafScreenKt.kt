/*
 * Renders the refer-a-friend screen from the state held by a QrCodeViewModel. It shows a spinner
 * while loading, an error text on failure, and otherwise a scrolling column of steps, referral
 * link card, referral summary, FAQ and terms. Each section receives only its part of the
 * QrCodeHolder, and user actions travel back up as lambdas that call the view model with the whole
 * holder. Local UI state, such as which sections are expanded and how many referrals are shown,
 * lives in remember blocks inside the composables, so it survives recomposition but resets when a
 * composable leaves composition. Snackbar text flows the other way: the view model sets
 * snackbarMessage, and the screen shows it and then clears it.
 */
@file:JvmName("RafScreenKt")

package app.referafriend.ui

import app.lists.FaqItems
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.evdavio.bettingapp.R
import com.evdavio.core.compose.markdown.MarkdownText
import app.formatting.DatePattern
import currency.CurrencyFormatter.format as formatCurrency
import app.formatting.formatDate
import app.howitworks.DropdownButton
import app.howitworks.HowItWorksCard
import app.howitworks.PainterButton as IconActionButton
import app.howitworks.UrlImage as RemoteImage
import app.howitworks.Separator as Ruler
import app.howitworks.SnackbarHostPreview
import app.howitworks.Tile as VerticalRuler
import app.howitworks.SpacerMedium as spacerMedium
import app.howitworks.SpacerSmall as spacerSmall
import app.referafriend.model.ContentSection
import app.referafriend.model.Faq
import app.referafriend.model.QrCodeHolder
import app.referafriend.model.ReferralCardInfo
import app.referafriend.model.ReferralsSection
import app.referafriend.model.RewardInfo
import app.referafriend.model.StatusKind
import app.referafriend.model.StepsSection
import app.referafriend.model.TermsContent
import app.referafriend.util.generateQrCode
import app.resources.invitedCountText
import app.textfield.BodyText
import app.textfield.CaptionText
import app.textfield.HeadlineText
import app.textfield.StyledText
import app.textfield.SubtitleText
import app.ui.compose.TopAppBarScreen
import theme.LocalAppColors
import app.typography.AppFontSizes
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Shared by the referral card, the referral summary, the FAQ list and SectionTitle, so all section
 * headings sit at the same inset.
 */
val titlePadding: Modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)

/**
 * Vertical-only padding, used for the show more button and for the divider under a collapsed
 * optional FAQ entry.
 */
val verticalSpacing: Modifier = Modifier.padding(vertical = 8.dp)

/**
 * Uniform 8dp inset used for FAQ rows, FAQ answers and the terms block.
 */
val contentPadding: Modifier = Modifier.padding(8.dp)

/**
 * Refer-a-friend screen: steps, referral link, referral list, FAQ and terms.
 */
@Composable
fun RAFScreen(viewModel: QrCodeViewModel) {
    // The host state is remembered so the snackbar currently showing survives recomposition; it
    // reaches the scaffold through SnackbarHostPreview.
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Shows the pending message and clears it once the snackbar is dismissed
    val message = viewModel.snackbarMessage.value
    // Keying the effect on the message restarts it only when the text changes. showSnackbar
    // suspends until the snackbar leaves the screen, and only a Dismissed result clears the view
    // model field; the next recomposition then drops the effect.
    if (message != null) {
        LaunchedEffect(message) {
            if (snackbar.showSnackbar(message) == SnackbarResult.Dismissed) {
                viewModel.snackbarMessage.value = null
            }
        }
    }

    // The title, the back handler and the snackbar host all go to TopAppBarScreen, and the
    // state-dependent body is drawn in its content slot.
    TopAppBarScreen(
        title = stringResource(2132084743),
        onBackPressed = { viewModel.onBackClick() },
        snackbarHost = { SnackbarHostPreview(snackbar) }
    ) {
        // Filling the whole area lets the error text and the spinner use Center alignment to sit
        // in the middle of the screen body.
        Box(modifier = Modifier.fillMaxSize()) {
            // Reading holder.value subscribes this composable to the state, so each change in the
            // view model recomposes into one of the three branches.
            when (val state = viewModel.holder.value) {
                is RafUiState.Content -> RafContent(viewModel, state.data)
                is RafUiState.Error -> Text(
                    stringResource(R.string.raf_error),
                    Modifier.align(Alignment.Center),
                    color = colorResource(2131107555)
                )
                // Loading is matched by equality rather than with is, so it is a single value, not
                // a type check.
                RafUiState.Loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

// ──────────────────────────────────────────────────────────────────────────────
// Main content
// ──────────────────────────────────────────────────────────────────────────────

@Composable
private fun RafContent(
    vm: QrCodeViewModel,
    model: QrCodeHolder
) {
    // The whole content scrolls as one column, and spacedBy puts the same 16dp gap between
    // whichever sections are present.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The card is read once and drives both the step details and the link card.
        val card = model.referralCard
        // The step list under the header is expanded only while the referral card is active, so an
        // inactive programme shows just the image, title and description.
        StepsCard(model.steps, card.isActive)

        // Read during composition because stringResource is composable and cannot be called inside
        // the onShare lambda; it is the same resource as the top bar title.
        val title = stringResource(2132084743)
        // Each callback hands the full holder to the view model rather than the card alone.
        ReferralCard(
            card = card,
            onCopy = { vm.copyReferralLink(model) },
            onQrCodeAction = { vm.shareQrCode(model) },
            onShare = { vm.shareReferralLink(title, model) }
        )

        ReferralSummary(model.referrals)

        val faq = model.faq
        // An empty FAQ list drops the section and its headline entirely.
        if (faq.items.isNotEmpty()) {
            FaqList(faq)
        }

        // Terms are always drawn last, whatever the FAQ or card state.
        TermsAndConditions(model.terms)
    }
}

// ──────────────────────────────────────────────────────────────────────────────
// How it works steps
// ──────────────────────────────────────────────────────────────────────────────

@Composable
fun StepsCard(cfg: StepsSection, showDetails: Boolean) {
    // The test tag lets UI tests find the steps card.
    HowItWorksCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .testTag("refer a friend steps")
    ) {
        Column {
            // Fixed 152dp banner stretched to the card width.
            RemoteImage(cfg.imageUrl, Modifier.height(152.dp).fillMaxWidth())

            Column {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    HeadlineText(cfg.title)
                    CaptionText(cfg.description)
                }

                if (showDetails) {
                    Column(modifier = Modifier.padding(horizontal = 8.dp)) {
                        Ruler()
                        // With three steps, the first two get their label and number text and a
                        // StepDivider after them, while the third (index 2, the lastIndex) gets
                        // the finish icon and no divider.
                        cfg.steps.forEachIndexed { idx, step ->
                            val isLast = idx == cfg.steps.lastIndex
                            // Label and number are put on two lines; Locale.getDefault() makes %d
                            // use the device locale's digits.
                            StepItem(
                                number = String.format(Locale.getDefault(), "%s\n%d", step.label, step.number),
                                title = step.title,
                                description = step.description,
                                isLastItem = isLast
                            )

                            if (!isLast) {
                                StepDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one step: a header row with either its number text or, for the last step, a tinted finish
 * icon, then an optional indented description beside a vertical ruler.
 */
@Composable
private fun StepItem(number: String, title: String, description: String, isLastItem: Boolean) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isLastItem) {
                Image(
                    painter = painterResource(R.drawable.raf_ic_step_finish),
                    contentDescription = "finish step",
                    modifier = Modifier.size(34.dp),
                    colorFilter = ColorFilter.tint(colorResource(2131107555))
                )
            } else {
                BodyText(number, Modifier.padding(horizontal = 4.dp), textAlign = TextAlign.Center)
            }
            Spacer(Modifier.width(13.dp))
            SubtitleText(title)
        }

        // A blank description drops the whole second row, so no ruler is drawn under that step's
        // header.
        if (description.isNotBlank()) {
            // IntrinsicSize.Max sizes the row to its tallest child, the description, so the
            // fillMaxHeight ruler stretches exactly as tall as the text.
            Row(modifier = Modifier.height(IntrinsicSize.Max)) {
                if (isLastItem) {
                    // The last step has no later step to connect to, so blank space takes the
                    // ruler's place and keeps the description indented.
                    Spacer(Modifier.width(56.dp))
                } else {
                    VerticalRuler(Modifier.padding(start = 24.dp, end = 30.dp).fillMaxHeight())
                }
                CaptionText(description, Modifier.padding(bottom = 16.dp))
            }
        }
    }
}

/**
 * Fills the 4dp gap between two steps. The vertical ruler uses the same start and end padding as
 * in StepItem so the line continues, and a horizontal Ruler follows it.
 */
@Composable
private fun StepDivider() {
    Row(modifier = Modifier.height(4.dp), verticalAlignment = Alignment.CenterVertically) {
        VerticalRuler(Modifier.padding(start = 24.dp, end = 30.dp).fillMaxHeight())
        Ruler()
    }
}

// ──────────────────────────────────────────────────────────────────────────────
// Referral link card
// ──────────────────────────────────────────────────────────────────────────────

@Composable
private fun ReferralCard(
    card: ReferralCardInfo,
    onCopy: () -> Unit,
    onQrCodeAction: () -> Unit,
    onShare: () -> Unit
) {
    Column {
        BodyText(card.title, titlePadding, color = LocalAppColors.current.textPrimary)

        HowItWorksCard(modifier = Modifier.fillMaxWidth()) {
            // An inactive card shows only an explanatory caption; the link, copy, QR and share
            // controls exist only while isActive is true.
            if (card.isActive) {
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    BodyText(
                        card.description,
                        color = LocalAppColors.current.textPrimary,
                        textAlign = TextAlign.Center
                    )
                    Ruler()
                    CaptionText(card.link, Modifier.testTag("referral link"))
                    SecondaryButton(
                        text = stringResource(R.string.raf_copy_link),
                        onClick = onCopy,
                        modifier = Modifier.testTag("copy link button")
                    )
                    Ruler()

                    // The 156dp box is wider than the 100dp QR frame, leaving 28dp on each side of
                    // the centred frame, and the share icon is aligned to the box's top-right
                    // corner.
                    Box(modifier = Modifier.width(156.dp)) {
                        Box(
                            modifier = Modifier
                                .size(100.dp)
                                .align(Alignment.Center)
                                .border(1.dp, colorResource(R.color.raf_qr_border))
                                .background(LocalAppColors.current.surface)
                        ) {
                            val qrCodeContent = card.qrCodeContent
                            // An empty payload leaves the bordered frame blank instead of calling
                            // generateQrCode.
                            if (qrCodeContent.isNotEmpty()) {
                                Image(
                                    bitmap = generateQrCode(qrCodeContent).asImageBitmap(),
                                    contentDescription = "qr code",
                                    modifier = Modifier.fillMaxSize().padding(8.dp).testTag("qr code")
                                )
                            }
                        }
                        IconActionButton(
                            modifier = Modifier.align(Alignment.TopEnd),
                            onClick = onQrCodeAction,
                            painter = painterResource(R.drawable.raf_ic_qr_share)
                        )
                    }

                    Ruler()
                    BodyText(stringResource(R.string.raf_share_prompt), color = LocalAppColors.current.textPrimary)
                    // The share button is wrapped in a centred Row, so it keeps its own width
                    // instead of stretching.
                    Row(horizontalArrangement = Arrangement.Center) {
                        PrimaryButton(
                            text = stringResource(R.string.raf_share),
                            onClick = onShare,
                            modifier = Modifier.testTag("share button")
                        )
                    }
                }
            } else {
                CaptionText(stringResource(R.string.raf_inactive_caption), Modifier.padding(16.dp))
            }
        }
    }
}

// ──────────────────────────────────────────────────────────────────────────────
// Referral summary and list
// ──────────────────────────────────────────────────────────────────────────────

@Composable
private fun ReferralSummary(referrals: ReferralsSection) {
    Column {
        BodyText(referrals.title, titlePadding, color = LocalAppColors.current.textPrimary)

        HowItWorksCard(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Collapsed by default, so the referral list stays hidden until the toggle is
                // used.
                var expanded by remember { mutableStateOf(false) }

                val stats = referrals.stats
                val invited = stats.invited
                Row {
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val arrangement = Arrangement.spacedBy(4.dp)
                        // spacedBy(4dp) keeps each label next to its value, unlike the
                        // SpaceBetween used for individual referral rows.
                        DetailValueRow(
                            label = stringResource(R.string.raf_invited).appendColon(),
                            value = invitedCountText(invited, invited),
                            horizontalArrangement = arrangement
                        )
                        spacerMedium()
                        DetailValueRow(
                            label = stringResource(R.string.raf_registered).appendColon(),
                            value = stats.registered.toString(),
                            horizontalArrangement = arrangement
                        )
                        spacerMedium()
                        DetailValueRow(
                            label = stringResource(R.string.raf_earned).appendColon(),
                            value = stringResource(
                                R.string.raf_earned_amount,
                                formatCurrency(stats.earned.toDouble(), referrals.currency)
                            ),
                            horizontalArrangement = arrangement
                        )
                    }

                    // With no invited friends the toggle is hidden, so the list can never be
                    // expanded.
                    if (invited > 0) {
                        DropdownButton(expanded, { expanded = !expanded })
                    }
                }

                // Starts at three entries and grows by pageSize with each tap; it is not reset
                // when the list collapses, so reopening shows as many as before. With 8 referrals,
                // 8-3=5 is not below 3, so pageSize is 3; after one tap 8-6=2, so the button
                // offers 2, and visibleCount then reaches 8, which hides the button.
                var visibleCount by remember { mutableStateOf(3) }
                val referralList = referrals.referrals
                // How many more entries the "show more" button reveals: the rest, at most 3
                val pageSize = (referralList.size - visibleCount).takeIf { it < 3 } ?: 3

                if (expanded) {
                    Column {
                        // take returns the whole list when it has fewer than visibleCount entries,
                        // so short lists need no special case; a ruler precedes every entry,
                        // separating the first from the stats above.
                        referralList.take(visibleCount).forEach { referral ->
                            Ruler(Modifier.padding(vertical = 16.dp))
                            RewardDetails(referrals.currency, referral)
                        }
                    }

                    // The button appears only while entries are hidden, so pageSize is at least 1
                    // whenever it is used.
                    if (visibleCount < referralList.size) {
                        Ruler(Modifier.padding(vertical = 16.dp))
                        // The label receives how many entries the tap adds and the total count.
                        PrimaryButton(
                            text = stringResource(R.string.raf_show_more, pageSize, referralList.size),
                            onClick = { visibleCount += pageSize },
                            modifier = verticalSpacing
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one referral: name, status, then date and amount, with the amount formatted in the
 * section's currency.
 */
@Composable
private fun RewardDetails(currency: String, details: RewardInfo) {
    Column {
        ReferralNameRow(details.name)
        spacerSmall()
        StatusSection(status = details.status)
        spacerMedium()
        // The date uses the short pattern of the shared formatDate helper.
        DetailRow(stringResource(R.string.raf_referral_date), formatDate(DatePattern.Short, details.date))
        spacerMedium()
        DetailRow(stringResource(R.string.raf_referral_amount), formatCurrency(details.amount.toDouble(), currency))
    }
}

@Composable
private fun ReferralNameRow(name: String) {
    // Same row layout as the other details, but with the value at the emphasis size so the name
    // stands out.
    DetailRow(stringResource(R.string.raf_referral_name), name, AppFontSizes.emphasis)
}

/**
 * SpaceBetween puts the label at the left and pushes the value to the right edge; the value uses
 * the regular size unless a caller overrides it.
 */
@Composable
private fun DetailRow(title: String, value: String, fontSize: TextUnit = AppFontSizes.regular) {
    DetailValueRow(
        label = title,
        value = value,
        horizontalArrangement = Arrangement.SpaceBetween,
        valueFontSize = fontSize
    )
}

/**
 * Shared by the summary stats and the per-referral details; callers choose how label and value are
 * spread across the full width.
 */
@Composable
private fun DetailValueRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    horizontalArrangement: Arrangement.Horizontal,
    valueFontSize: TextUnit = AppFontSizes.regular
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement
    ) {
        // Both texts align on their first baseline, so the caption label and the bold value line
        // up even though their font sizes and the 28sp line height differ.
        CaptionText(label, Modifier.alignByBaseline())
        Text(
            value,
            Modifier.alignByBaseline(),
            fontSize = valueFontSize,
            fontWeight = FontWeight.Bold,
            lineHeight = 28.sp
        )
    }
}

@Composable
fun StatusSection(modifier: Modifier = Modifier, status: StatusKind) {
    // The status caption sits at the left and the coloured status label at the right edge.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        CaptionText(stringResource(R.string.raf_referral_status))
        StatusIcon(status = status)
    }
}

/**
 * Maps each status to a colour and label pair and draws the label in that colour.
 */
@Composable
fun StatusIcon(modifier: Modifier = Modifier, status: StatusKind) {
    // first: text colour, second: label
    val icon = when (status) {
        // The when is used as a value, so a StatusKind without a branch here stops compilation.
        StatusKind.PENDING -> Pair(R.color.raf_status_pending, R.string.raf_status_pending)
        StatusKind.ACTIVE -> Pair(R.color.raf_status_active, R.string.raf_status_active)
        StatusKind.COMPLETED -> Pair(R.color.raf_status_completed, R.string.raf_status_completed)
    }

    StyledText(
        stringResource(icon.second),
        modifier,
        color = colorResource(icon.first)
    )
}

// ──────────────────────────────────────────────────────────────────────────────
// FAQ
// ──────────────────────────────────────────────────────────────────────────────

/** A section's headline, set as the FAQ list sets its title. */
@Composable
fun SectionTitle(title: String) {
    HeadlineText(title, titlePadding)
}

/**
 * Draws the FAQ headline with the shared title padding and passes the items to FaqItems;
 * RafContent skips it for an empty list.
 */
@Composable
fun FaqList(cfg: ContentSection) {
    Column {
        HeadlineText(cfg.title, titlePadding)

        FaqItems(Modifier, cfg.items)
    }
}

/**
 * Collapsible FAQ entry; [optional] shows a divider below it while collapsed.
 */
@Composable
fun FaqItem(faqItem: Faq, index: Int, collapsible: Boolean, optional: Boolean) {
    // Each entry keeps its own expanded flag, so several answers can be open at once.
    var expanded by remember { mutableStateOf(false) }

    Column {
        Row(modifier = contentPadding, verticalAlignment = Alignment.CenterVertically) {
            BodyText(
                faqItem.question,
                Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary
            )
            // The index goes into the test tag so tests can find each entry's toggle by position.
            DropdownButton(
                expanded,
                { expanded = !expanded },
                Modifier.testTag("faq $index button")
            )
        }

        if (expanded) {
            HowItWorksCard {
                CaptionText(faqItem.answer, contentPadding)
            }
        } else if (optional) {
            Ruler(verticalSpacing)
        }
    }
}

// ──────────────────────────────────────────────────────────────────────────────
// Terms and conditions
// ──────────────────────────────────────────────────────────────────────────────

@Composable
private fun TermsAndConditions(terms: TermsContent) {
    // Title and body share the 8dp content inset; the body goes through MarkdownText, so
    // formatting in terms.markdown is rendered rather than shown as plain text.
    Column(modifier = contentPadding) {
        StyledText(terms.title, Modifier.testTag("terms and conditions title"))
        spacerSmall()
        MarkdownText(terms.markdown, Modifier.testTag("terms and conditions markdown text"))
    }
}

/**
 * Adds a trailing colon to a label, for example "Name" becomes "Name:"; used for the summary stat
 * labels.
 */
private fun String.appendColon(): String {
    return "$this:"
}
