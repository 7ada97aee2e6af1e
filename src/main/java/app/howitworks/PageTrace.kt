package app.howitworks

import com.google.firebase.perf.metrics.Trace

/** The performance trace of the page load in progress; [WebPageClient] starts, stops and drops it. */
object PageTrace {
    var trace: Trace? = null
}
