package ch.beekeeper.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import ch.beekeeper.sdk.ui.activities.HomeActivity;
import ch.beekeeper.sdk.ui.activities.StreamPostActivity;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig;

import java.util.function.Predicate;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Jobs 1 and 2 through the start path: from a fresh start the app asks for a login, the web login page of the
 * stand-in signs in a seeded user (Host.signIn checks each screen on the way), and the home screen shows its tabs.
 * Needs the hosts file (-Djdk.net.hosts.file=src/test/resources/tryapp.hosts) and port 80.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = {TryApp.HostAccountManager.class, TryApp.HostActivity.class, TryApp.HostContext.class})
public class StartTest {

    @ClassRule
    public static final TryApp.Backend backend = new TryApp.Backend();

    @Test
    public void signsInWithTheWebLoginAndShowsTheHomeTabs() throws Exception {
        TryApp.Host host = new TryApp.Host();
        host.signIn("anna", "anna123");
        HomeActivity home = (HomeActivity) host.top();
        assertTrue(home.isAuthenticated());
        assertNotNull(host.find("bottom_navigation_bar", true));
        assertTrue(home.homeTabProvider.getTabs().size() > 1);
        for (TabConfig tab : home.homeTabProvider.getTabs()) {
            String label = home.getString(tab.getLabel());
            assertNotNull("tab " + label + " not shown", host.find(label, false));
        }
        // the first tab lists the seeded streams
        TryApp.waitUntil(10_000, () -> host.find("General", false) != null);
        assertNotNull("seeded stream not listed", host.find("General", false));
        // a stream opens from the list, and its toolbar's up button leads back to the list
        host.command("click General");
        host.command("click Navigate up");
        assertNull("still in the stream", host.find("stream_list", true));

        // job 18: ben comments on anna's post from his own client; the stand-in pushes it to the device she signed in
        // on, through Firebase, and it shows as a notification that opens the comment
        assertEquals(200, backend.api("token-ben", "POST", "posts/101/comments", "{\"text\":\"Nice to see you here\"}").getResponseCode());
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Predicate<Notification> pushed = n -> "Ben Meier commented on your post".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))
                && String.valueOf(shadowOf(n.contentIntent).getSavedIntent().getData()).startsWith("http://demo.bkpr.link/posts/101/comments/");
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end
                && shadowOf(notifications).getAllNotifications().stream().noneMatch(pushed); ) {
            host.settle();
        }
        assertTrue("push of the comment not shown", shadowOf(notifications).getAllNotifications().stream().anyMatch(pushed));
        // tapped in the notification shade, it opens the post with ben's comment
        host.command("tray open 1");
        assertTrue(host.top() instanceof StreamPostActivity);
        assertNotNull("comment not shown", host.find("Nice to see you here", false));
        // the device's network goes and comes back at once: ben's next comment is pushed all the same (the connection cut
        // on the way lost nothing; the device's next one takes it)
        long shown = shadowOf(notifications).getAllNotifications().stream().filter(pushed).count();
        host.command("network off");
        host.command("network on");
        assertEquals(200, backend.api("token-ben", "POST", "posts/101/comments", "{\"text\":\"Back online\"}").getResponseCode());
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end
                && shadowOf(notifications).getAllNotifications().stream().filter(pushed).count() <= shown; ) {
            host.settle();
        }
        assertTrue("push after the network came back not shown", shadowOf(notifications).getAllNotifications().stream().filter(pushed).count() > shown);
    }
}
