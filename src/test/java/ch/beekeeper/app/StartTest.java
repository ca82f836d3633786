package ch.beekeeper.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import ch.beekeeper.sdk.ui.activities.HomeActivity;
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

        // job 18: a push of the streams category shows while the streams are listed, after the sign-in restart
        // (the home screen of the signed-out start is gone with its tab)
        Robolectric.buildService(PushNotificationService.class).create().get().onMessageReceived(new RemoteMessage(Map.of(
                "category", "streams", "title", "Ben Meier", "message", "posted in General", "url", "http://demo.bkpr.link/posts/1")));
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("streams push not shown", shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "Ben Meier".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));
    }
}
