package ch.beekeeper.sdk.ui.urls

import android.app.Activity
import android.app.Application
import android.net.Uri
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.StreamPostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job: route a link. Tenant and relative links go through the registered routes; a tenant page
// without a route is shown as a web page; links of other sites are not routed.
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class RoutingTest {

    private val context = RuntimeEnvironment.getApplication()

    private val router = BeekeeperRouter(
        BeekeeperCredentials(BeekeeperConfig()).apply { domainName = "demo.bkpr.link" }
    ).also { RoutingInitializer.registerRoutes(it) }

    @Test
    fun aTenantPostLinkOpensThePostScreen() {
        val matched = router.route(context, Uri.parse("https://demo.bkpr.link/posts/42"))

        assertTrue(matched is PostUrl)
        assertEquals(42, (matched as PostUrl).postId)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        matched.execute(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(StreamPostActivity::class.java.name, started.component?.className)
    }

    // A tab link followed where no home screen is at hand (a page of the in-app browser) hands the link to the home
    // screen, which switches to the tab; the conversations' archive link opens the archive.
    @Test
    fun tabLinksWithoutAHomeScreenOpenTheHomeScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        router.route(context, Uri.parse("https://demo.bkpr.link/streams"))!!.execute(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertEquals(Uri.parse("https://demo.bkpr.link/streams"), started.data)

        router.route(context, Uri.parse("https://demo.bkpr.link/conversations?folder=archive"))!!.execute(activity)
        assertEquals(ConversationsArchiveActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun relativeLinksUseTheirRouteAndUnknownTenantPagesFallBackToTheWeb() {
        val profile = router.route(context, Uri.parse("/profiles/u-7"))
        assertTrue(profile is ProfileUrl)

        val unknown = router.route(context, Uri.parse("https://demo.bkpr.link/some/page"))
        assertTrue(unknown is FallbackWebUrl)
        assertEquals(Uri.parse("https://demo.bkpr.link/some/page"), unknown!!.url)
    }

    @Test
    fun linksOfOtherSitesAreNotRouted() {
        assertNull(router.route(context, Uri.parse("https://example.com/posts/42")))
    }
}
