package stakes

import app.logout.UserData

/** Once the signed-out stakes are in, hands on the logout's own [response]. */
class PersonalStakesHandler(val kind: Int, val response: Any?, val userData: UserData) : (Any?) -> Any? {
    override fun invoke(stakes: Any?): Any? = response
}
