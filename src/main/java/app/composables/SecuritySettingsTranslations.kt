/*
 * Carries resolved labels for the security settings top bar and rows, so the content can render
 * them without resource lookups.
 */
package app.composables

data class SecuritySettingsTranslations(
    val title: String,
    val title2FA: String,
    val subtitle2FA: String,
    val titleChangePassword: String,
    val titlePassKeys: String,
    val subtitlePassKeys: String,
    val titleBiometric: String,
    val subtitleBiometric: String,
    val titleSessions : String
)
