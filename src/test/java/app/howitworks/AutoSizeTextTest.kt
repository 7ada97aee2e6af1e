package app.howitworks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "mdpi")
class AutoSizeTextTest {

    private val gray = 0x80

    /** Renders AutoSizeText in a [boxWidth] x 10 px box at the left of a 300 x 10 px gray strip; returns each column's red value. */
    private fun render(text: String, boxWidth: Int): IntArray {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Row(Modifier.size(300.dp, 10.dp).background(Color(gray, gray, gray))) {
                // Fixed size handed down as the minimum too, so the stripes get the box's height.
                Box(Modifier.size(boxWidth.dp, 10.dp), propagateMinConstraints = true) { AutoSizeText(text) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 320, 470)
        val bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val content = IntArray(2).also { activity.findViewById<View>(android.R.id.content)!!.getLocationInWindow(it) }
        return IntArray(300) { x -> android.graphics.Color.red(bitmap.getPixel(content[0] + x, content[1] + 5)) }
    }

    @Test
    fun stripesAlternateLightAndDarkOneBoxWidthApartWhenTheTextFits() {
        val red = render("abc", boxWidth = 100)

        assertTrue("first stripe lightens", red[50] > gray)
        assertTrue("second stripe darkens", red[150] < gray)
        assertTrue("third stripe lightens", red[250] > gray)
    }

    @Test
    fun textWiderThanTheBoxGetsStripesSeveralBoxWidthsWide() {
        // 40 characters at 10sp are far wider than a 4 px box, so each stripe spans many box widths.
        val red = render("a".repeat(40), boxWidth = 4)

        assertTrue(red[2] > gray)
        assertTrue("the first stripe runs on past the box", red[20] > gray)
    }
}
