package html

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** Parses this string's HTML (links become URLSpans) into styled text. */
fun String.htmlToSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
