/*
 * Draws one config as a row of three children, each centred vertically and 8.dp apart: the
 * description, a numberRow of the example values, and a smaller secondary caption with the amount
 * followed by the type.
 */
@file:JvmName("ZoneConfigItem")

package howtoplay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.award.numberRow
import app.torsavik.TorsaVikConfig
import theme.LocalAppColors

/**
 * Passed positionally as numberRow's second argument; the DpSize holds a width of 6.dp and a
 * height of 12.dp.
 */
private val contentPadding: DpSize = DpSize(6.dp, 12.dp)
/**
 * Kept as a plain Float and converted with .dp at the call site, so 1f becomes 1.dp.
 */
private val dividerWidth: Float = 1f

@Composable
fun ConfigItem(model: TorsaVikConfig, modifier: Modifier = Modifier) =
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    Text(
      model.description,
      modifier = Modifier.align(Alignment.CenterVertically),
      color = LocalAppColors.current.textPrimary,
      fontSize = 14.sp,
      letterSpacing = 0.21.em,
      lineHeight = 16.sp,
    )

    numberRow(
      numbers = model.example,
      contentPadding,
      dividerWidth.dp,
      10.sp,
      strokeWidth = 1.dp,
      cornerRadius = 4.dp,
      modifier = Modifier.align(Alignment.CenterVertically),
    )

    // Joins amount and type with a single space, so amount 3 and type "x" give "3 x".
    Text(
      "${model.amount} ${model.type}",
      modifier = Modifier.align(Alignment.CenterVertically),
      color = LocalAppColors.current.textSecondary,
      fontSize = 10.sp,
      letterSpacing = 0.21.em,
      lineHeight = 12.sp,
    )
  }
