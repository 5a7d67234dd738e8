package app.network2

import app.network.MasterApiService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.jalrezo.masterapp.data.network.CloudEnvironment
import kotlinx.serialization.json.Json
import logging.LogRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The cloud API service built as `AppContainer.createApiService` builds it (the JSON converter, the `Result` call
 * adapter over [log], the `unboxedResults` proxy), for tests that build their own; [baseUrl] the production address,
 * which the cloud stand-in takes over, unless a test gives another.
 */
fun testApiService(log: LogRepository, json: Json = Json, baseUrl: String = CloudEnvironment.production.baseUrlString): MasterApiService =
    Retrofit.Builder()
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(ResultCallAdapterFactory(log))
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().build())
        .build()
        .create(MasterApiService::class.java).let { unboxedResults(it, MasterApiService::class.java) }
