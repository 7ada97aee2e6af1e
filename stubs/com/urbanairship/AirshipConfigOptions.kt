// Stand-in for the Airship push SDK's configuration (com.urbanairship), which no registry serves; see UAirship.
package com.urbanairship

class AirshipConfigOptions
