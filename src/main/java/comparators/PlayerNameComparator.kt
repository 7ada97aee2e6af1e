package comparators

import players.PlayerName

/** Orders the scorecast dialog's players by name; equal names count as one. */
class PlayerNameComparator : Comparator<PlayerName> {
    override fun compare(a: PlayerName, b: PlayerName): Int = a.name.compareTo(b.name)
}
