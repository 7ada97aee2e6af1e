package rowmodels

/**
 * An action row over groups of selections: shown while the group at [currentGroup] has selections;
 * a tap runs [onClick].
 */
class ChangePasswordRowState(
    val selections: List<List<Any?>>,
    val currentGroup: Int,
    onClick: () -> Unit,
) : rows.ChangePasswordRowState(onClick)
