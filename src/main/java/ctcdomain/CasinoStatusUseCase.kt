package ctcdomain

import ctcdata.CasinoRepository

/** The crack-the-code casino's status, from its repository. */
class CasinoStatusUseCase(val repository: CasinoRepository)
