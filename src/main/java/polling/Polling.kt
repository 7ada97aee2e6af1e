package polling

/** The widgets' polling of their REST data; their presenters take a fresh one each. */
class Polling
