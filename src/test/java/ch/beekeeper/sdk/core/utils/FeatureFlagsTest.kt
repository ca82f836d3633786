package ch.beekeeper.sdk.core.utils

import android.app.Application
import ch.beekeeper.sdk.core.preferences.UserPreferences
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Feature flags come from the stored tenant config: unknown flags take their defaults, ordinary
// flags follow a new config at once, the flags that shape the start stay as first read until the
// cache is cleared (and a change of them is reported).
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {

    private val preferences by lazy { UserPreferences(RuntimeEnvironment.getApplication()) }

    @Test
    fun flagsWithoutConfigTakeTheirDefaults() {
        val flags = FeatureFlags(preferences)

        assertTrue(flags.canShareContent())
        assertFalse(flags.canPostPolls())
        assertFalse(flags.isChatsV2Enabled())
    }

    @Test
    fun essentialFlagsStayCachedUntilClearedOrdinaryFlagsFollowTheConfig() {
        preferences.tenantConfigJson = """{"feature_flags":{"chats_v2":true,"voice_messaging":true}}"""
        val flags = FeatureFlags(preferences)
        assertTrue(flags.isChatsV2Enabled())
        assertTrue(flags.canMakeVoiceRecordings())

        preferences.tenantConfigJson = """{"feature_flags":{"chats_v2":false,"voice_messaging":false}}"""

        assertTrue(flags.isChatsV2Enabled())
        assertFalse(flags.canMakeVoiceRecordings())
        assertTrue(flags.hasEssentialFlagChanges())

        flags.clearCachedFlags()
        assertFalse(flags.isChatsV2Enabled())
    }

    @Test
    fun videoUploadNeedsTheMobileFlagAndForAdminsTheAdminFlagIsEnough() {
        preferences.tenantConfigJson = """{"feature_flags":{"video_upload_on_mobile":true,"video_upload_admin":true}}"""
        val flags = FeatureFlags(preferences)

        assertTrue(flags.canUploadVideos(isAdmin = true))
        assertFalse(flags.canUploadVideos(isAdmin = false))

        preferences.tenantConfigJson = """{"feature_flags":{"video_upload":true}}"""
        assertFalse(flags.canUploadVideos(isAdmin = true))
    }
}
