package ctc

/** The crack-the-code zone's repository, as its source takes it. */
interface CtcRepository
