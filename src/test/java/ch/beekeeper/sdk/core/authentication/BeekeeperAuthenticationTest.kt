package ch.beekeeper.sdk.core.authentication

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeekeeperAuthenticationTest {

    @Test
    fun loginUriGivesDomainTokenAndPublicId() {
        val authentication = BeekeeperAuthentication.extractAuthentication(
            Uri.parse("beekeeper://login/team.bkpr.link/token-123/public-9")
        )

        assertEquals(Authentication("team.bkpr.link", "token-123", "public-9"), authentication)
        assertTrue(authentication.isValid())
    }

    @Test
    fun uriWithoutTokenIsNotValid() {
        val authentication = BeekeeperAuthentication.extractAuthentication(Uri.parse("beekeeper://login/team.bkpr.link"))

        assertEquals("", authentication.authenticationToken)
        assertFalse(authentication.isValid())
    }
}
