package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A top-bar action: an icon button. */
@Composable
internal fun ActionBarButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    IconButton(onClick = onClick, modifier = modifier, content = content)
