package F3

import android.os.Bundle
import androidx.core.os.bundleOf

/** An analytics event's parameters holding one text value under [key]. */
fun createBundle(key: String, value: String): Bundle = bundleOf(key to value)
