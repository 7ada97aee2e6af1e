/*
 * Picks its behaviour by kind and reads each field as a different type per kind. Kind 0 formats a
 * millisecond value with pattern, sets boardsFlow's value to false and passes only the digits to
 * onSelected. Other kinds chain zipWith over pattern, onSelected and boardsFlow using
 * BoardsPairing(boards, 7), then BoardsCombiner.
 */
package app.signup.ui

import app.support2.BoardsCombiner
import boards.BoardsPairing
import com.evdavio.apiclient.data.models.worldcup.BoardGroupsModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BoardDateFormatter(
	val pattern: Any?,
	val onSelected: Any?,
	val boardsFlow: Any?,
	val kind: Int,
) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> {
			val millis = p1 as Long
			(boardsFlow as C0.q0_2<Boolean>).value = false
			// Example: pattern "HH:mm" gives "09:30", and the digit filter passes "0930".
			val formatted = SimpleDateFormat(pattern as String, Locale.getDefault()).format(Date(millis))
			(onSelected as (String) -> Unit).invoke(formatted.filter { it.isDigit() })
		}
		else -> {
			val boards = p1 as BoardGroupsModel
			(pattern as Lu.b_2<Any>)
				.zipWith(
					onSelected as Lu.b_2<Any>,
					BoardsPairing(boards, 7),
				)
				.zipWith(
					boardsFlow as Lu.b_2<Any>,
					BoardsCombiner(),
				)
		}
	}
}
