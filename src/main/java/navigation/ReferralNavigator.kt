package navigation

/** The referral list's one shimmer, shared by its header and its loading rows, under the name the list content uses. */
typealias ReferralNavigator = com.valentinilk.shimmer.Shimmer
