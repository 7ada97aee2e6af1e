/*
 * Wraps preview content in AppTheme built from a bundle's typography and colors, then optionally
 * shows the bundle's class name as a label below it.
 */
package app.howitworks

import androidx.compose.runtime.Composable
import theme.AppTheme

@Composable
fun AppThemePreview(
    previewAppThemeBundle: PreviewAppThemeBundle,
    showBundleName: Boolean =true,
    content: @Composable () -> Unit,

) {

    AppTheme(
        previewAppThemeBundle.getBundle(),
        previewAppThemeBundle.getTheme()
    ) {
            content()
            if (showBundleName) {
                // The label is the bundle's simple class name with "PreviewBundle" removed, so
                // DarkPreviewBundle shows "Dark"; an anonymous bundle has no simple name and gets
                // an empty label.
                AutoSizeText(
                    (previewAppThemeBundle::class.simpleName ?: "").replace(
                        "PreviewBundle", ""
                    )
                )
            }
    }
}
