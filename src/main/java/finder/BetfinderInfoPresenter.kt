package finder

/** The race finder's info page presenter that CalriNexPresenterComponent provides; no built caller reads a member of it. */
class BetfinderInfoPresenter
