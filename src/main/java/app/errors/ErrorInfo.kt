package app.errors

/** An error that the server reported: its [message], null when it sent none, and its [errorCode]. */
class ErrorInfo(val message: String?, val errorCode: Int)
