package com.evdavio.commons.domain.state

/** The casino's part of the app's state. */
class CasinoState {
    /** How many columns a baccarat road shows on a wide game tile and on a regular one. */
    var baccaratRoadsColumnsWideTile: Int = 0
    var baccaratRoadsColumnsRegularTile: Int = 0
}
