package app.syrevik.wheel

import app.syrevik.dynamic.DynamicPropertyEntry
import com.airbnb.lottie.LottieProperty

/** A slot's label fits this many characters at the animation's own text size. */
private const val FITTING_LENGTH = 18

/** The animation's own text size of a slot's label. */
private const val LABEL_SIZE = 24f

/** The outcome's name as a wheel slot shows it: on one line, without outer or repeated spaces. */
fun formatOutcome(text: String): String = text.trim().replace(Regex("\\s+"), " ")

/** The size that fits a label of [length] characters into the width of [FITTING_LENGTH] at [LABEL_SIZE]. */
fun textSize(length: Int): Float = LABEL_SIZE * FITTING_LENGTH / length

/** Writes [text] into the text layers at [keyPath]. */
fun addText(target: MutableList<DynamicPropertyEntry>, text: String, keyPath: List<String>) {
    target.add(DynamicPropertyEntry(LottieProperty.TEXT, text, keyPath))
}

/** Sets the text size of the layers at [keyPath]. */
fun addTextSize(target: MutableList<DynamicPropertyEntry>, size: Float, keyPath: List<String>) {
    target.add(DynamicPropertyEntry(LottieProperty.TEXT_SIZE, size, keyPath))
}
