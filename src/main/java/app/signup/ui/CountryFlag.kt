/*
 * Resolves the drawable for an ISO country code through CountryCodes and draws it as an icon whose
 * content description is the code itself.
 */
@file:JvmName("CountryFlag")

package app.signup.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.country.CountryCodes

/**
 * Flag icon for a country ISO code, drawn in its own colors
 */

@Composable
@JvmName("countryFlag")
fun CountryFlag(modifier: Modifier = Modifier, isoCode: String) {
    val flagResource = CountryCodes.flagFor(isoCode)
    val painter = painterResource(flagResource)
    // Color.Unspecified turns off Icon's tinting, so the flag keeps its own colors.
    Icon(
        painter = painter,
        contentDescription = isoCode,
        modifier = modifier,
        tint = Color.Unspecified,
    )
}
