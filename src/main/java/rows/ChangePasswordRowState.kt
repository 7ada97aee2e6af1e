package rows

/** A form row that acts when tapped: [onClick] runs on each tap. */
open class ChangePasswordRowState(val onClick: () -> Unit) : BaseRow
