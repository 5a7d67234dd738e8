package com.jalrezo.masterapp.data.network

import androidx.annotation.Keep

@Keep
enum class CloudEnvironment(private val defaultBaseUrl: String) {
    development("https://dev-backend.example/"),
    staging("https://preprod-backend.example/"),
    production("https://prod-backend.example/");

    // The system property masterapp.cloud.baseUrl, when set, points every environment at that server
    val baseUrlString: String get() = System.getProperty("masterapp.cloud.baseUrl") ?: defaultBaseUrl
}
