package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import theme.LocalAppColors

/**
 * A text field's colours as its compiled slots ([PrefixText], [SuffixText]) read them: raw Compose colour
 * values from the app's palette where the field composes. A prefix and a suffix are secondary text.
 */
class EvtaVioDataSourceImpl {
    @OptIn(InternalComposeApi::class)
    fun prefixColor(composer: Composer): Long = composer.consume(LocalAppColors).textSecondary.value.toLong()

    @OptIn(InternalComposeApi::class)
    fun suffixColor(composer: Composer): Long = composer.consume(LocalAppColors).textSecondary.value.toLong()
}
