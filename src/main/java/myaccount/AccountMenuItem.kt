package myaccount

/** One option of the my-account menu; [value] is what a tap on it hands on. */
class AccountMenuItem(@JvmField val value: String)
