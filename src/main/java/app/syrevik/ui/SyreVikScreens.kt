/*
 * Plays a spinning-wheel Lottie animation with a sound while the wheel's text layers show the
 * shuffled outcome names, then lays a result panel over the animation once playback ends.
 * SyreVikContent starts the MediaPlayer inside a DisposableEffect, and that effect returns
 * MediaPlayerDisposable, which stops and releases the player when the screen leaves composition. A
 * remembered block builds the text and text-size entries once, and these become Lottie dynamic
 * properties. They are passed to LottieAnimation with a resolved typeface. ResultOnAnimationEnd
 * follows its own progress state and shows ResultContent only when that progress reaches 1.
 */
package app.syrevik.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.buttons.ActionButton as AppButton
import app.syrevik.dynamic.DynamicProperties
import app.syrevik.dynamic.DynamicPropertyEntry
import app.syrevik.model.SyreVikParams
import app.syrevik.model.TextLayer
import app.syrevik.wheel.addText
import app.syrevik.wheel.addTextSize
import app.syrevik.wheel.formatOutcome
import app.syrevik.wheel.textSize
import theme.LocalAppColors
import theme.LocalAppTypography
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * dispose() stops playback and releases the player.
 */
class MediaPlayerDisposable(val player: MediaPlayer) : DisposableEffectResult {
    /**
     * Stops before releasing. After release the player must not be touched again, so nothing else
     * should keep a reference to it.
     */
    override fun dispose() {
        player.stop()
        player.release()
    }
}


/**
 * A BoxScope extension, so align(Alignment.TopEnd) places the button in the corner of whatever Box
 * calls it. The background comes after the padding in the chain, so the circle is drawn only over
 * the sized area.
 */
@Composable
fun BoxScope.CloseButton(modifier: Modifier = Modifier, onClose: () -> Unit) {
    IconButton(
        onClick = onClose,
        modifier = modifier
            .align(Alignment.TopEnd)
            .padding(
                top = dimensionResource(R.dimen.close_button_size),
                end = dimensionResource(R.dimen.close_button_margin)
            )
            .background(LocalAppColors.current.surfaceVariant, CircleShape)
            .size(dimensionResource(R.dimen.close_button_size)),
        content = { Icon(painterResource(R.drawable.ic_close), contentDescription = null) }
    )
}

/**
 * Stacks the heading, the winner, the odds, a description and the bet-again button, centred, under
 * a close button in the top-end corner.
 */
@Composable
fun ResultContent(
    winner: String,
    odds: String,
    onClose: () -> Unit,
    betAgain: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        CloseButton(onClose = onClose)
        Column(modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.lucky_dip_result_head),
                modifier = Modifier.padding(bottom = 12.dp),
                color = LocalAppColors.current.textPrimary,
                fontSize = 24.sp,
                textAlign = TextAlign.Center
            )
            // minLines 2 reserves two lines even for a short name, so the odds and the button do
            // not move up. Longer names are cut at two lines with an ellipsis.
            Text(
                text = winner,
                modifier = Modifier.padding(bottom = 32.dp),
                color = LocalAppColors.current.accent,
                fontSize = 36.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
            Text(
                text = odds,
                modifier = Modifier.padding(bottom = 8.dp),
                color = LocalAppColors.current.textPrimary,
                fontSize = 28.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.place_bet_desc),
                modifier = Modifier.padding(bottom = 36.dp),
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body
            )
            AppButton(
                onClick = { betAgain() },
                text = stringResource(R.string.lucky_dip_bet_again_button),
                modifier = Modifier
                    .padding(bottom = 36.dp)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(32.dp, 16.dp, 32.dp, 16.dp)
            )
        }
    }
}

@Composable
fun SyreVikContent(params: SyreVikParams, onClose: () -> Unit, betAgain: () -> Unit) {
    val context = LocalContext.current
    // remember keeps one player for as long as this screen stays composed, so recomposition does
    // not create a new one.
    val player = remember { MediaPlayer.create(context, R.raw.sl_wheel_sound) }

    // The Unit key makes this run once. The player is started here, and stopped and released when
    // the screen leaves composition.
    DisposableEffect(Unit) {
        player.start()
        MediaPlayerDisposable(player)
    }

    val fontFamilyResolver = LocalFontFamilyResolver.current
    // The font is resolved once. Its inner value is cast to Typeface when the fontMap is built
    // below.
    val tf = remember {
        mutableStateOf(
            fontFamilyResolver.resolve(
                FontFamily(Font(R.font.font_family)),
                FontWeight.Normal,
                FontStyle.Normal,
                FontSynthesis.All
            )
        )
    }

    val outcomes = params.outcomes

    // Everything in this block is computed once, so the shuffle and the slot order stay the same
    // across recompositions. The block also keeps the number of dynamic properties fixed, which
    // the composable calls inside map below depend on.
    val prerollPostRoll = remember {
        val endFrameTitle = context.getString(R.string.lucky_dip_result_head)
        val target = ArrayList<DynamicPropertyEntry>()
        val postRoll = ArrayList<DynamicPropertyEntry>()
        val pre: List<TextLayer> = outcomes.shuffled()
        val names = pre.map { it.text }
        // This is the winner's index in the shuffled list. It is -1 when no outcome is a winner,
        // so the code needs at least one winner and at least one name.
        var i = pre.indexOfFirst { it.isWinner }

        // 48 wheel slots: 0..23 cycle through the outcomes, 24..40 run forward
        // from the winner and 41..47 run backward from just before it.
        val slots = MutableList(48) { "" }
        // Cycles through the names from index 0. With 5 names, slots 0..4 hold names 0..4, slot 5
        // starts again at name 0, and slot 23 holds name 3.
        var idx = 0
        for (k in 0 until 24) {
            slots[k] = names[idx]
            idx++
            if (idx >= names.size) idx = 0
        }
        // Slot 24 always holds the winner. With 5 names and the winner at index 2, slots 24..28
        // hold names 2, 3, 4, 0, 1, and the pattern then repeats up to slot 40.
        var forward = i
        for (k in 24 until 41) {
            slots[k] = names[forward]
            forward++
            if (forward >= names.size) forward = 0
        }
        // Fills backward from slot 47, so reading slots 41..47 in order runs toward the winner.
        // With the winner at index 2 of 5 names, slots 41..47 hold names 0, 1, 2, 3, 4, 0, 1. This
        // loop changes i, so the winner is found again further down instead of reusing i.
        for (k in 47 downTo 41) {
            i--
            if (i < 0) i = names.lastIndex
            slots[k] = names[i]
        }

        // Slot index k fills layers section(k+1) and selection(k+1). A size entry is added only
        // for text longer than 18 characters, so shorter text keeps the size set in the animation.
        slots.forEachIndexed { index, slot ->
            val number = index + 1
            val text = formatOutcome(slot)
            addText(target, text, listOf("**", "section$number"))
            addText(target, text, listOf("**", "selection$number"))
            if (text.length > 18) {
                val size = textSize(text.length)
                addTextSize(postRoll, size, listOf("**", "section$number"))
                addTextSize(postRoll, size, listOf("**", "selection$number"))
            }
        }

        // The winner text also goes into section_winner under both parent layers, with the same
        // 18-character rule for its size.
        val winner = formatOutcome(outcomes.first { it.isWinner }.text)
        addText(target, winner, listOf("**", "SyreVikWheel", "section_winner"))
        addText(target, winner, listOf("**", "text_placeholder", "section_winner"))
        if (winner.length > 18) {
            val size = textSize(winner.length)
            addTextSize(postRoll, size, listOf("**", "SyreVikWheel", "section_winner"))
            addTextSize(postRoll, size, listOf("**", "text_placeholder", "section_winner"))
        }
        addText(target, params.odds, listOf("odds"))
        addText(target, endFrameTitle, listOf("message"))

        DynamicProperties(target, postRoll)
    }

    // Both lists come from the remembered DynamicProperties, so these calls run the same number of
    // times on every recomposition.
    val textProperties = prerollPostRoll.texts.map {
        rememberLottieDynamicProperty(it.property, it.value, *it.keyPath.toTypedArray())
    }
    val textSizeProperties = prerollPostRoll.textSizes.map {
        rememberLottieDynamicProperty(it.property, it.value, *it.keyPath.toTypedArray())
    }
    // The size properties come first in the array, followed by the text properties.
    val dynamicProperties = rememberLottieDynamicProperties(*(textSizeProperties + textProperties).toTypedArray())

    // composition.value stays null until the asset has loaded, and both consumers below take that
    // nullable value.
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("SyreVik.json"))

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(contentAlignment = Alignment.Center) {
            // An aspect ratio of 0.5625 makes the height 16/9 of the full width, for example a
            // 360dp width gives 640dp. Both font names map to the same regular typeface.
            LottieAnimation(
                composition.value,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.5625f),
                dynamicProperties = dynamicProperties,
                fontMap = mapOf(
                    "Lato-Regular" to tf.value.value as Typeface,
                    "Lato-Bold" to tf.value.value as Typeface
                ),
                contentScale = ContentScale.Fit
            )
            // Placed after the animation in the same Box, so when the result panel appears it is
            // drawn on top of the last frame.
            ResultOnAnimationEnd(
                composition.value,
                outcomes.first { it.isWinner }.text,
                params.odds,
                onClose,
                betAgain
            )
        }
    }
}


@Composable
@SuppressLint("RestrictedApi")
fun ResultOnAnimationEnd(composition: LottieComposition?, winner: String, odds: String, onClose: () -> Unit, betAgain: () -> Unit) {
    // This progress is separate from the one LottieAnimation uses internally. It plays once and
    // stays at 1f when finished. While the composition is null it does not advance, so the result
    // panel stays hidden.
    val progress = animateLottieCompositionAsState(composition = composition).value
    if(progress == 1f) ResultContent(winner, odds, onClose, betAgain)
}
