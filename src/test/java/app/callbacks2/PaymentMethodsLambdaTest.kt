/*
 * Calls PaymentMethodsLambda directly, without composition, and checks its two forms. Index 1 maps
 * a measured size to an offset, and index 2 writes a text into a semantics configuration.
 */
package app.callbacks2

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentMethodsLambdaTest {

    @Test
    fun theOffsetComesFromTheMeasuredHeightAndTheTextGoesToTheSemantics() {
        val halfUp: (Int) -> Number = { height -> -height / 2 }
        // With height 80 the function gives -80 / 2 = -40, which becomes the y of the offset; x
        // stays 0 and the width 100 plays no part.
        assertEquals(IntOffset(0, -40), PaymentMethodsLambda(halfUp, 1)(IntSize(100, 80)))

        val semantics = SemanticsConfiguration()
        PaymentMethodsLambda("Visa ending 1234", 2)(semantics)
        assertEquals(listOf(AnnotatedString("Visa ending 1234")), semantics[SemanticsProperties.Text])
    }
}
