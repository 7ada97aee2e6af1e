package schedules

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * One virtual sport's schedule: its races ([elements], the running one [Element.active]), when the next one starts
 * ([scheduleDate]) and where its video streams from ([streamDetails]). Passed to the virtual sports header as an
 * argument.
 */
@Parcelize
data class SportsSchedule(
    val sportId: Long,
    val scheduleDate: Date,
    val elements: List<Element>,
    val streamDetails: StreamDetails?,
) : Parcelable {

    @Parcelize
    data class Element(
        val id: Long,
        val title: String?,
        val active: Boolean,
        val startTime: Date?,
        val category: String?,
        val isLive: Boolean,
    ) : Parcelable

    @Parcelize
    data class StreamDetails(val url: String?) : Parcelable
}
