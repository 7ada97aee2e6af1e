/*
 * Shows the app logo centred above a spinning progress indicator. The column fills the space it is
 * given and starts 40dp down from the top. The spinner's colours come from LocalAppColors.
 */
@file:JvmName("LogoSection")

package app.competitions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import theme.LocalAppColors

@Composable
fun LogoHeader(
    modifier: Modifier
) {
    // fillMaxSize and Center arrangement place the logo and spinner pair in the middle of the
    // remaining space.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo's height is fixed at 28dp across the full width. How it scales inside that box
        // is left to Image's default.
        Image(
            painter = painterResource(R.drawable.bvlogo),
            contentDescription = "bv_logo",
            modifier = Modifier
                .height(28.dp)
                .fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The indicator has no progress value, so it spins indefinitely.
        CircularProgressIndicator(
            color = LocalAppColors.current.accent,
            trackColor = LocalAppColors.current.divider
        )
    }
}
