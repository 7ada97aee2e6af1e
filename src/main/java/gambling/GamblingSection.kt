package gambling

import com.valentinilk.shimmer.Shimmer

/** A safer-gambling section whose cards are still loading: the shimmer its placeholder animates with. */
class GamblingSection(val shimmer: Shimmer)
