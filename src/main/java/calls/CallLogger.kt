package calls

/** The call log binding of the app component (id 2 of its switching provider). */
class CallLogger
