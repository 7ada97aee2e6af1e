package app.referafriend.model

/**
 * The refer-a-friend screen's content as the server sends it: how referring works, the customer's
 * referral link, the friends referred so far, the FAQ and the terms.
 */
data class QrCodeHolder(
    val steps: StepsSection,
    val referralCard: ReferralCardInfo,
    val referrals: ReferralsSection,
    val faq: ContentSection,
    val terms: TermsContent,
)

/** How referring works: a picture, a title and description, then the numbered steps. */
data class StepsSection(val imageUrl: String, val title: String, val description: String, val steps: List<Step>) {
    /** One step, shown as its [label] over its [number]. */
    data class Step(val label: String, val number: Int, val title: String, val description: String)
}

/** The customer's referral link, copied, shared or scanned from [qrCodeContent]; only while [isActive]. */
data class ReferralCardInfo(
    val title: String,
    val description: String,
    val isActive: Boolean,
    val link: String,
    val qrCodeContent: String,
)

/** The friends referred, the totals so far and each friend's reward, amounts in [currency] (ISO 4217). */
data class ReferralsSection(val title: String, val currency: String, val stats: Stats, val referrals: List<RewardInfo>) {
    data class Stats(val invited: Int, val registered: Int, val earned: Double)
}

/** One friend referred: the reward's state, its date (epoch milliseconds) and amount. */
data class RewardInfo(val name: String, val status: StatusKind, val date: Long, val amount: Double)

enum class StatusKind { PENDING, ACTIVE, COMPLETED }

/** A titled list of questions and answers. */
data class ContentSection(val title: String, val items: List<Faq>)

data class Faq(val question: String, val answer: String)

/** The campaign's terms, in markdown. */
data class TermsContent(val title: String, val markdown: String)
