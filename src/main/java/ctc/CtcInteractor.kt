package ctc

import ctcsource.CtcSource

/** The crack-the-code zone's interactor over its data [source]. */
class CtcInteractor(@JvmField val source: CtcSource)
