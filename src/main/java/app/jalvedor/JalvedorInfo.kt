package app.jalvedor

import com.evdavio.core.api.models.StatusBaseModel

/** The server's answer to the betslip's info request (JalvedorInfoLoader): its status. */
class JalvedorInfo : StatusBaseModel()
