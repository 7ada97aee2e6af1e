package containers

/** The date range picker row of a server-driven list: its [viewType] layout (item_stateful_date_range_picker). */
class DateRangePickerRenderer(viewType: Int, val flags: Int) : LayoutRenderer(viewType)
