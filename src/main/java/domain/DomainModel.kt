package domain

/** The domain side of a model that [presentation.PresentationModel] shows, field for field. */
class DomainModel(
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val thirdFlag: Boolean,
    val fourthFlag: Boolean,
    val firstAmount: Double,
    val secondAmount: Double,
    val firstNumber: Int,
    val fifthFlag: Boolean,
    val sixthFlag: Boolean,
    val thirdAmount: Double,
    val firstText: String,
    val secondText: String,
    val optionalNumber: Int?,
    val secondNumber: Int,
    val thirdText: String,
    val fourthText: String,
    val seventhFlag: Boolean,
    val eighthFlag: Boolean,
    val texts: Map<String, String>,
)
