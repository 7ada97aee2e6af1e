package app.pgate

/** A step of the deposit-limit socket stream that takes each value the stream hands it. */
interface DepositLimitHandler : (Any?) -> Unit
