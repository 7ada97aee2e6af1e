/*
 * Renders the account screen in Compose and turns every tap on it into an Action for one handler.
 * MyAccountScreen gets a view model and a Bus from Koin, collects the view model's uiState,
 * resolves the localized strings into MyAccountTranslations, and passes both to MyAccountContent.
 * MyAccountContent draws the account summary, a row of three cashier buttons and a fixed list of
 * menu rows, and wraps each tap as an Action. It sends that Action to MyAccountNavigator.onAction
 * together with the view model and navigateBack. AccountSummary puts the "%1$s" placeholder values
 * into the translated balance labels, and CashierCard reuses it inside a card.
 */
@file:JvmName("MyAccountKt")

package feature.myaccount.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evdavio.core.bus.Bus
import designsystem.ArrangedListComposables
import app.howitworks.HowItWorksCard
import designsystem.LoadingIndicator
import designsystem.shimmer
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import theme.LocalAppColors
import app.textfield.BodyText
import app.textfield.CaptionText
import app.textfield.LabelText
import app.textfield.TextComposable

/**
 * Fixed sample state; bonusButtonUiEvent holds the same Action that the bonus icon in
 * AccountSummary sends.
 */
private val previewUiState =
    ComposeWidgets(
        accountHolderName = "Account Holder",
        accountNumber = "123123123",
        balance = "\u00a31234",
        bonusBalance = "\u00a312.34",
        bonusButtonUiEvent = Action.BonusButtonClick,
    )

/**
 * Sample strings; balance and bonusBalance keep the "%1$s" token because AccountSummary swaps it
 * for the amount with a plain string replace, not String.format.
 */
private val previewTranslations =
    MyAccountTranslations(
        title = "My Account",
        balance = "Cash %1\$s",
        bonusBalance = "Bonus %1\$s",
        withdraw = "Withdraw",
        managePayments = "Manage Payments",
        deposit = "Deposit",
        betHistory = "Bet History",
        myTransactions = "My Transactions",
        lottery = "Lottery",
        bankingHistory = "Banking history",
        accountVerification = "Account Verification",
        saferGamblingPortal = "Safer Gambling Portal",
        referAFriend = "Refer a Friend",
        myPersonalDetails = "My Personal Details",
        settings = "Settings",
        changePassword = "Change Password",
        securitySettings = "Security Settings",
        logOut = "Log Out",
        pending = "(Pending 9)",
        new = "New",
    )

/**
 * The opt-in is needed because testTagsAsResourceId, set on the modifier below, is an experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MyAccountScreen(
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both come from the Koin graph, so the screen only works where a Koin context is set up for
    // this composition.
    val viewModel: MyAccountViewModel = koinViewModel()
    val bus: Bus = koinInject()
    // remember keeps one navigator for as long as the screen stays in the composition, so
    // recomposition does not build a new one around the same bus.
    val navigator = remember { MyAccountNavigator(bus) }

    // Each new value in uiState recomposes the screen, so the summary updates when the view model
    // publishes data.
    val uiState by viewModel.uiState.collectAsState()
    // Rebuilt on every recomposition from string resources, so the labels follow the current
    // locale and configuration.
    val translations =
        MyAccountTranslations(
            title = stringResource(2132082904),
            balance = stringResource(2132082885),
            bonusBalance = stringResource(2132082888),
            withdraw = stringResource(2132082909),
            managePayments = stringResource(2132082897),
            deposit = stringResource(2132082891),
            betHistory = stringResource(2132084610),
            myTransactions = stringResource(2132084609),
            lottery = stringResource(2132082896),
            bankingHistory = stringResource(2132082894),
            accountVerification = stringResource(2132083002),
            saferGamblingPortal = stringResource(2132082903),
            referAFriend = stringResource(2132084743),
            myPersonalDetails = stringResource(2132082898),
            settings = stringResource(2132084881),
            changePassword = stringResource(2132082727),
            securitySettings = stringResource(2132082914),
            logOut = stringResource(2132082895),
            pending = stringResource(2132082910),
            new = stringResource(2132082900),
        )

    // Every Action from the content goes through the navigator, which also gets the view model and
    // navigateBack to act on it; testTagsAsResourceId exposes the testTag values below as resource
    // ids to UI automation.
    MyAccountContent(
        uiState = uiState,
        translations = translations,
        onUiEvent = { action -> navigator.onAction(action, viewModel, navigateBack) },
        modifier = modifier.semantics { testTagsAsResourceId = true },
    )
}

/**
 * Stateless: it reads only its arguments and reports taps through onUiEvent, so it can be drawn
 * with any ComposeWidgets and translations.
 */
@Composable
fun MyAccountContent(
    uiState: ComposeWidgets,
    translations: MyAccountTranslations,
    onUiEvent: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier) { ArrangedListComposables {
        AccountSummary(
            uiState = uiState,
            translations = translations,
            onUiEvent = onUiEvent,
            modifier = Modifier,
        )
        // One painter is loaded once and shared by every cashier button and menu row.
        val icon = painterResource(id = R.drawable.ic_my_account_row)
        // Curried: click(row) returns a no-argument callback, so click(MenuRow.DEPOSIT) gives a
        // lambda that sends Action.MenuClick(MenuRow.DEPOSIT) when tapped.
        val click = { row: MenuRow -> { onUiEvent(Action.MenuClick(row)) } }
        // The three weighted buttons get equal widths, and the Min intrinsic height gives the row
        // a bounded height that each button's fillMaxSize can fill, so all three match in height.
        Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            CashierButton(translations.withdraw, icon, click(MenuRow.WITHDRAW), Modifier.weight(1f))
            CashierButton(translations.managePayments, icon, click(MenuRow.MANAGE_PAYMENTS), Modifier.weight(1f))
            CashierButton(translations.deposit, icon, click(MenuRow.DEPOSIT), Modifier.weight(1f))
        }
        // Menu rows are drawn in list order, top to bottom; a new entry needs both a MenuRow and
        // its translation here.
        listOf(
            MenuRow.BET_HISTORY to translations.betHistory, MenuRow.MY_TRANSACTIONS to translations.myTransactions,
            MenuRow.LOTTERY to translations.lottery, MenuRow.BANKING_HISTORY to translations.bankingHistory,
            MenuRow.ACCOUNT_VERIFICATION to translations.accountVerification,
            MenuRow.SAFER_GAMBLING_PORTAL to translations.saferGamblingPortal, MenuRow.REFER_A_FRIEND to translations.referAFriend,
            MenuRow.PERSONAL_DETAILS to translations.myPersonalDetails, MenuRow.SETTINGS to translations.settings,
            MenuRow.CHANGE_PASSWORD to translations.changePassword, MenuRow.SECURITY_SETTINGS to translations.securitySettings,
            MenuRow.LOG_OUT to translations.logOut,
        ).forEach { (row, text) -> MenuItem(icon, text, click(row), Modifier.fillMaxWidth()) }
    } }
}

/**
 * Emits two rows, so their stacking depends on the caller's container; only the first row gets the
 * modifier argument.
 */
@Composable
private fun AccountSummary(
    uiState: ComposeWidgets,
    translations: MyAccountTranslations,
    onUiEvent: (Action) -> Unit,
    modifier: Modifier,
) {
    // Both text slots have weight 1f and the 44dp icon sits between them, so the icon stays
    // centered whatever the lengths of name and number.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Aligned to End so the name sits next to the icon; the shimmer flag is true only while
        // the name is blank.
        BodyText(
            text = uiState.accountHolderName,
            modifier =
                Modifier.weight(1f)
                    .shimmer(uiState.accountHolderName.isBlank())
                    .testTag("myAccountHolderText"),
            textAlign = TextAlign.End,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_bvip_vip_icon),
            contentDescription = null,
            modifier = Modifier.size(44.dp).testTag("myAccountHolderIcon"),
        )
        BodyText(
            text = uiState.accountNumber,
            modifier =
                Modifier.weight(1f)
                    .shimmer(uiState.accountNumber.isBlank())
                    .testTag("myAccountNumberText"),
            textAlign = TextAlign.Start,
        )
    }
    // Max intrinsic height keeps the row as tall as its tallest child, so the 1dp divider's
    // fillMaxHeight matches the text instead of stretching to the parent's height.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // trim runs before replace, so spaces around the template are dropped, not spaces around
        // the amount; with "Cash %1$s" and a balance of "12.50" the text is "Cash 12.50", and a
        // template without the token shows no amount.
        TextComposable(
            text = translations.balance.trim().replace("%1\$s", uiState.balance),
            modifier =
                Modifier.weight(1f)
                    .shimmer(uiState.balance.isBlank())
                    .testTag("myAccountBalanceText"),
            textAlign = TextAlign.End,
        )
        // Vertical divider between cash and bonus balance
        Box(
            Modifier.width(1.dp)
                .fillMaxHeight()
                .background(LocalAppColors.current.divider, RectangleShape)
        )
        // The shimmer flag covers the bonus label and its icon together, based only on whether
        // bonusBalance is blank.
        Row(
            modifier = Modifier.weight(1f).shimmer(uiState.bonusBalance.isBlank()),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BodyText(
                text = translations.bonusBalance.trim().replace("%1\$s", uiState.bonusBalance),
                modifier = Modifier.testTag("myAccountBonusBalanceText"),
                textAlign = TextAlign.Start,
            )
            // Only the icon is tappable, not the bonus text; it always sends
            // Action.BonusButtonClick, and the remembered interaction source keeps ripple state
            // across recompositions.
            Icon(
                painter = painterResource(id = R.drawable.ic_bvip_komp_icon),
                contentDescription = null,
                modifier =
                    Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { onUiEvent(Action.BonusButtonClick) },
                        )
                        .testTag("myAccountBonusBalanceIcon"),
            )
        }
    }
}

/**
 * Generic row with a leading icon and a label; the badge slot stays empty unless availableInMode
 * is true.
 */
@Composable
private fun MenuItem(
    icon: Painter,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badgeCount: String? = null,
    availableInMode: Boolean = false,
) {
    // Modifier order matters: the clip comes before clickable so the ripple keeps the 4dp rounded
    // corners, and the padding comes after it so the padded area is part of the tap target.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier =
            modifier.then(
                Modifier.clip(RoundedCornerShape(4.dp))
                    .clickable { onClick() }
                    .padding(8.dp),
            ),
    ) {
        // When shown, the badge is an empty Badge clipped to a circle and filled with the accent
        // color, so it appears as a dot.
        BadgedBox(
            badge = {
                if (availableInMode) {
                    Badge(
                        modifier =
                            Modifier.clip(CircleShape)
                                .background(LocalAppColors.current.accent, RectangleShape),
                    ) {}
                }
            },
        ) {
            // Color.Unspecified leaves the painter's own colors in place instead of tinting it.
            Icon(painter = icon, contentDescription = null, tint = Color.Unspecified)
        }
        LabelText(text = text)
    }
}

/**
 * Wraps the same summary in a HowItWorksCard, so the card shows the same texts, shimmer and
 * bonus-icon Action as the screen.
 */
@Composable
internal fun CashierCard(
    uiState: ComposeWidgets,
    translations: MyAccountTranslations,
    onUiEvent: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    HowItWorksCard(
        modifier = modifier.testTag("myAccountCashierCardTag")
    ) {
        // A fresh Modifier is passed so the card's modifier and test tag are not applied a second
        // time to the inner row.
        AccountSummary(uiState, translations, onUiEvent, Modifier)
    }
}

/**
 * Column tile that fills the size its parent gives it; a count badge is drawn only for positive
 * badgeCount.
 */
@Composable
private fun CashierButton(
    text: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badgeCount: Int = 0,
) {
    // The padding comes after clickable, so the whole tile, including the 24dp vertical padding,
    // takes taps and shows the ripple.
    Column(
        modifier =
            modifier.then(
                Modifier.fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { onClick() },
                    )
                    .padding(horizontal = 6.dp, vertical = 24.dp),
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box {
            Icon(
                painter = icon,
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.size(30.dp).testTag("myAccountCashierIconTag"),
            )

            // Zero and negative counts draw no badge.
            if (badgeCount > 0) {
                // Anchored to the icon's top-end corner and moved 6dp right and up so it overhangs
                // the corner; the 18dp minimum width keeps one digit round, so a count of 3 is a
                // circle, while "120" widens into a pill shape.
                CaptionText(
                    text = badgeCount.toString(),
                    modifier =
                        Modifier.offset(x = 6.dp, y = (-6).dp)
                            .align(Alignment.TopEnd)
                            .defaultMinSize(minWidth = 18.dp)
                            .background(LocalAppColors.current.accent, CircleShape)
                            .padding(2.dp),
                    color = LocalAppColors.current.onAccent,
                    textAlign = TextAlign.Center,
                )
            }
        }
        BodyText(
            text = text,
            textAlign = TextAlign.Center,
            modifier = Modifier.testTag("myAccountCashierTextTag"),
        )
    }
}

/**
 * Centers LoadingIndicator in the area given by the modifier.
 */
@Composable
private fun LoadingContent(
    modifier: Modifier,
) {
    // indication is null, so the swallowed taps show no ripple.
    Box(
        // Swallows clicks so nothing underneath reacts while loading
        modifier =
            modifier.then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                ),
            ),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator()
    }
}
