package promotions

/** A promotion offered to the customer; [groupId] is the id of the group it belongs to. */
class Promotion(val groupId: String)
