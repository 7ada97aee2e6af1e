package sorting

import scorecast.PlayerScore

/** Orders the scorecast dialog's scores by their label; equal labels count as one. */
class KindComparator(val kind: Int) : Comparator<PlayerScore> {
    override fun compare(a: PlayerScore, b: PlayerScore): Int = a.label.compareTo(b.label)
}
