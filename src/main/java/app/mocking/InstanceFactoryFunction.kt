/*
 * Two function objects: one builds a new TextFieldScrollerPosition from the held Orientation on
 * each call, the other formats a message embedding the held registry value.
 */
package app.mocking

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition

class InstanceFactoryFunction2(private val configurationLoader: Orientation) : () -> TextFieldScrollerPosition {
    @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
    override fun invoke(): TextFieldScrollerPosition = TextFieldScrollerPosition(configurationLoader)
}

class InstanceFactoryFunction(private val registry: Any?) : () -> String {
    override fun invoke(): String = "Instance factory returned instance $registry"
}
