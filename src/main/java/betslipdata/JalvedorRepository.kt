package betslipdata

import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices

/** The betslip's repository over its REST [services], as providers3/ServiceProvider id 1 builds it. No built code reads it yet. */
class JalvedorRepository(val services: JalvedorApiServices)
