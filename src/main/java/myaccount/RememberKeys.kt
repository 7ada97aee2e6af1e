package myaccount

/** One of the my-account feature's objects that its Koin module makes anew for each request. */
class RememberKeys
