package casino

/** Posted on the bus about a casino game item; the widgets presenter receives it and needs no action. */
class CasinoGameItemMessage
