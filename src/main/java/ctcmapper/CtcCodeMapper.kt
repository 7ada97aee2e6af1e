package ctcmapper

import com.evdavio.feature.renbelor.core.data.models.CtcResponse
import ctcstate.CtcCodesState

/** Maps the crack-the-code zone's codes to the ones its progress card shows. */
object CtcCodeMapper {
    /** The earned codes in the server's order. */
    fun mapCodes(data: CtcResponse.Result): List<CtcCodesState.Code> =
        data.codes.map { CtcCodesState.Code(it.code, it.instantWin) }
}
