package result

/** The DI module of the race finder's result component: its repository binding over the race finder's API. */
class ResultModule
