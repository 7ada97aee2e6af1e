/*
 * Holds one Retrofit instance so it can be passed around as a single value.
 */
package app.api

import retrofit2.Retrofit

class RetrofitHolder(
    val retrofit: Retrofit
)
