/*
 * Renders an event's centre row: side texts around a status column, or just the column in compact
 * mode. StatusLine keeps the displayed status text in remembered state and gives ClockTicker a
 * callback to update it. ClockTicker either passes a fixed text or runs a loop that parses an
 * "mm:ss" clock, adds or subtracts the elapsed time and reports the result every second.
 * CodeStatus values are compared by order: statuses before INPLAY count as upcoming and those
 * after it as finished.
 */
@file:JvmName("FinalEventKt")

package app.ui.finalevent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.EventModel
import app.status.CodeStatus
import app.textfield.BodyText
import app.textfield.LabelText
import theme.LocalAppColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun StartText(data: EventModel, modifier: Modifier) {
    BodyText(
        data.rightText,
        modifier = modifier.padding(horizontal = 16.dp),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Start
    )
}

/**
 * Picks the text source. It uses statusText when there is no clock, the fixed clockTime when the
 * clock is stopped, and otherwise the ticking value produced by the effect.
 */
@Composable
fun ClockTicker(data: EventModel, getText: (String) -> Unit) {
    if (data.hasClock) {
        if (data.isClockRunning) {
            // Keyed only on clockTime, so a new clock value cancels the loop and restarts it with
            // a fresh startTime. Elapsed time is therefore always counted from the latest value.
            LaunchedEffect(key1 = data.clockTime) {
                val startTime = System.currentTimeMillis()
                while (isActive) {
                    val clockTime = data.clockTime
                    val elapsed = System.currentTimeMillis() - startTime
                    val direction = if (data.isCountdown) -1 else 1
                    // Clock is given as "mm:ss"; it runs up or down by the time passed since the effect started
                    val timeText = if (!clockTime.isNullOrEmpty()) {
                        val tickerTime = try {
                            // Text with no colon parses as 0, and a non-numeric part parses as -1.
                            // For example, "12:30" gives 12*60000 + 30*1000 = 750000 ms. After
                            // 5000 ms counting up this becomes 755000, shown as "12:35".
                            if (clockTime.indexOf(':') == -1) 0L
                            else clockTime.substring(0, clockTime.indexOf(':')).toLong() * 60 * 1000 +
                                    clockTime.substring(clockTime.indexOf(':') + 1).toLong() * 1000
                        } catch (e: NumberFormatException) {
                            -1L
                        }
                        val time = if (direction == 1) tickerTime + elapsed else tickerTime - elapsed
                        var minute = 0L
                        var second = 0L
                        // A negative time, such as a countdown past zero, is shown as "00:00".
                        // Minutes are not wrapped, so 95 minutes shows as "95:00".
                        if (time >= 0) {
                            minute = time / (60 * 1000)
                            second = (time % (60 * 1000)) / 1000
                        }
                        String.format("%02d:%02d", minute, second)
                    } else ""
                    getText(timeText)
                    // Elapsed time is measured from startTime rather than by counting delays, so
                    // lateness in the delay does not add up over time.
                    delay(1000)
                }
            }
        } else getText(data.clockTime)
    } else getText(data.statusText)
}

@Composable
fun EventContent(modifier: Modifier = Modifier, data: EventModel) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both side texts use weight(1f), so they split the width left over by the status column
        // equally.
        if (!data.isCompact) EndText(data, Modifier.weight(1f))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .defaultMinSize(minHeight = 35.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A compact event that is in play shows its caption instead of the clock.
            if (data.isCompact && data.status == CodeStatus.INPLAY) Caption(data = data)
            else StatusLine(data = data)
        }
        if (!data.isCompact) StartText(data, Modifier.weight(1f))
    }
}

@Composable
fun Caption(data: EventModel, modifier: Modifier = Modifier) {
    val itemData = data.labels
    BodyText(
        text = itemData.caption,
        modifier = modifier
    )
}

@Composable
fun EndText(data: EventModel, modifier: Modifier) {
    BodyText(
        data.leftText,
        modifier = modifier.padding(horizontal = 16.dp),
        color = LocalAppColors.current.textSecondary,
        textAlign = TextAlign.End
    )
}

@Composable
fun StatusLine(data: EventModel) {
    // Seeded only once with statusText. Later changes arrive only through the ClockTicker
    // callback.
    var tickerText by remember {
        mutableStateOf(data.statusText)}
    fun updateText(n: String){
        tickerText = n }
        ClockTicker(data = data) {
            updateText(it)
        }
    // The text and indicator show only for statuses ordered up to and including INPLAY.
    if(data.status <= CodeStatus.INPLAY ) {
        BodyText(tickerText)
        StatusIndicator()
    }
    val itemData = data.labels
    LabelText(
        when {
            data.status < CodeStatus.INPLAY -> itemData.upcoming
            data.status == CodeStatus.INPLAY -> itemData.live
            else -> itemData.finished
        }
    )

}
