package betslipmessages

/** Posted on the bus when the betslip opens ([isOpen] true) or closes (false). */
data class JalvedorOpenStateMessage(val isOpen: Boolean)
