package schedule

/** One row of a race-card header's schedule strip; [active] marks the running race. */
data class ScheduleItem(
    val title: String,
    val fragmentId: Long,
    val subtitle: String,
    val uri: String,
    val active: Boolean,
)
