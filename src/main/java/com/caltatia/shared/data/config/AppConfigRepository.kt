/*
 * Reads the app configuration and the privacy policy through AppConfigClient and turns each
 * response into a Result. A successful body is mapped to the domain value, and failures come back
 * as a GeneralError. The repository holds no state of its own.
 */
package com.caltatia.shared.data.config

import com.caltatia.shared.data.model.GeneralError
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.data.network.adapter.toResult
import com.caltatia.shared.data.network.clients.AppConfigClient

/**
 * The site's app configuration and privacy policy, read from the server on every call.
 */
interface AppConfigRepository {
    suspend fun getAppConfig(): Result<AppConfig, GeneralError>
    suspend fun getPrivacyPolicy(): Result<String, GeneralError>
}

class AppConfigRepositoryImpl(
    private val appConfigClient: AppConfigClient,
) : AppConfigRepository {
    override suspend fun getAppConfig(): Result<AppConfig, GeneralError> =
        appConfigClient.getAppConfig().toResult { it.toAppConfig() }

    override suspend fun getPrivacyPolicy(): Result<String, GeneralError> =
        appConfigClient.getPrivacyPolicy().toResult { it.content }
}
