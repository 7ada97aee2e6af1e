package com.evdavio.core.api.retrofit

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

/** Reads and writes bodies as JSON with Jackson; fields that a model does not name are skipped. */
fun Retrofit.Builder.addJacksonConverter(): Retrofit.Builder = addConverterFactory(
    JacksonConverterFactory.create(
        jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    )
)

/** The app's Retrofit setup: JSON bodies, and RxJava 2 and 3 return types. */
fun configureRetrofit(builder: Retrofit.Builder): Retrofit.Builder = builder
    .addJacksonConverter()
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())

val defaultBuilder: (Retrofit.Builder) -> Retrofit.Builder = ::configureRetrofit

/** A Retrofit for the server at baseUrl over the given client, set up by configure. */
fun buildRetrofit(
    client: OkHttpClient,
    baseUrl: String,
    configure: (Retrofit.Builder) -> Retrofit.Builder,
): Retrofit = configure(Retrofit.Builder().baseUrl(baseUrl).client(client)).build()
