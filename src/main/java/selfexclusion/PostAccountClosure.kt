package selfexclusion

import javax.inject.Inject

/** The account-closure use case the self-exclusion presenter is given; nothing in the app runs it yet. */
class PostAccountClosure @Inject constructor()
