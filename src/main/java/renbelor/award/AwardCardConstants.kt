/*
 * Sets the 20 dp size of the award icon drawn by AwardStateContent.
 */
package renbelor.award

import androidx.compose.ui.unit.dp

internal val CARD_SIZE = 20.dp
