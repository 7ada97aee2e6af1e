package contactevents

/** Posted on the bus when the customer asks to contact support. */
object ContactUsRequested
