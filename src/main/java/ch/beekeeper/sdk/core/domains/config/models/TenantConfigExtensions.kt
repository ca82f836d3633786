package ch.beekeeper.sdk.core.domains.config.models

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

val TenantConfig.maxVoiceRecordingLength: Duration
    get() = maxVoiceRecordingLengthSeconds.seconds

/**
 * A tenant served over https also wants its chat connection encrypted.
 */
val TenantConfig.requiresSSL: Boolean
    get() = !general.url.startsWith("http://")
