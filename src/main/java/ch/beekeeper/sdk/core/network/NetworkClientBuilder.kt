/*
 * Configures an OkHttpClient with 20-second read, write and connect timeouts and with redirect
 * following. Callers can add application interceptors, and build appends the network interceptors
 * supplied by DebugUtils.
 */
package ch.beekeeper.sdk.core.network

import ch.beekeeper.sdk.core.utils.DebugUtils
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Wrapper class about network client creation.
 */
class NetworkClientBuilder {

    private val builder = OkHttpClient.Builder()
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .connectTimeout(20, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)

    /**
     * Application interceptors added here wrap the network interceptors that build adds later.
     */
    fun addInterceptor(interceptor: Interceptor): NetworkClientBuilder {
        builder.addInterceptor(interceptor)
        return this
    }

    fun build(): OkHttpClient {
        var result = builder
        DebugUtils.getNetworkInterceptors().forEach { interceptor ->
            result = result.addNetworkInterceptor(interceptor)
        }
        return result.build()
    }
}
