package airship

/** The push SDK as the bet tracker takes it; no file calls a member of it. */
class AirshipProxy
