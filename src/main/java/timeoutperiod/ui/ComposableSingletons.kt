/*
 * Holds four composable lambdas that draw nothing. Each is created once and reused, with its own
 * fixed integer key and tracked set to false. The only work each body does is to let the composer
 * skip its group when the caller allows it.
 */
package timeoutperiod.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Empty composable lambdas.
 */
@Suppress("TypeNameMatchesFileName", "UnusedPrivateMember")
internal object ComposableSingletons {
    /**
     * The key identifies this lambda's group in the composition and differs from the other three
     * keys; copying a key to a new lambda would merge their identities.
     */
    val lambda = composableLambdaInstance(
        key = -926512634,
        tracked = false,
        block = { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                // This runs only when the two lowest bits of changed equal 2 and the composer is
                // skipping. In every other case the block still falls through without emitting
                // anything.
                composer.skipToGroupEnd()
            }
        }
    )

    val lambda_1 = composableLambdaInstance(
        key = 1851599869,
        tracked = false,
        block = { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    )

    val lambda_2 = composableLambdaInstance(
        key = -933345602,
        tracked = false,
        block = { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    )

    val lambda_3 = composableLambdaInstance(
        key = 576676223,
        tracked = false,
        block = { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
    )
}
