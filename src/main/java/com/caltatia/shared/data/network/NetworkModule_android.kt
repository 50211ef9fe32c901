/*
 * Supplies Ktor's OkHttp engine as the HTTP engine on Android.
 */
package com.caltatia.shared.data.network

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

fun getPlatformEngine(): HttpClientEngine = OkHttp.create()
