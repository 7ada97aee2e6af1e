package app.registration.legal

import android.text.style.URLSpan

/**
 * Keeps a replaced link's url on its range beside the span that handles the click, so the text
 * still reads as a link.
 */
class ClickableUrlSpan(url: String) : URLSpan(url)
