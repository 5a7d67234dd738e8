package com.jalrezo.masterapp.data.network

import androidx.annotation.Keep

@Keep
enum class CloudEnvironment(val baseUrlString: String) {
    development("https://dev-backend.example/"),
    staging("https://preprod-backend.example/"),
    production("https://prod-backend.example/")
}
