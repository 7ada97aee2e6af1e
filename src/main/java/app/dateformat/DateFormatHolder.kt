package app.dateformat

/** Something that shows dates in one pattern (a SimpleDateFormat pattern such as "dd/MM/yyyy"). */
interface DateFormatHolder {
    val dateFormatPattern: String
}
