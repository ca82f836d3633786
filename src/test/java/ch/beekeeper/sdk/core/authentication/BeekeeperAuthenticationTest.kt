/*
 * Checks how BeekeeperAuthentication.extractAuthentication splits the path of a login URI into
 * domain, token and public id, and when the resulting Authentication counts as valid.
 */
package ch.beekeeper.sdk.core.authentication

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// the link parsing needs no application: a plain one keeps this test independent of the app's start
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class BeekeeperAuthenticationTest {

    @Test
    fun loginUriGivesDomainTokenAndPublicId() {
        // The three path segments after the login host become the domain, the token and the public
        // id, in that order.
        val authentication = BeekeeperAuthentication.extractAuthentication(
            Uri.parse("beekeeper://login/team.bkpr.link/token-123/public-9")
        )

        assertEquals(Authentication("team.bkpr.link", "token-123", "public-9"), authentication)
        assertTrue(authentication.isValid())
    }

    @Test
    fun uriWithoutTokenIsNotValid() {
        // When the token segment is missing, the token comes back as an empty string rather than
        // null, and isValid rejects it.
        val authentication = BeekeeperAuthentication.extractAuthentication(Uri.parse("beekeeper://login/team.bkpr.link"))

        assertEquals("", authentication.authenticationToken)
        assertFalse(authentication.isValid())
    }
}
