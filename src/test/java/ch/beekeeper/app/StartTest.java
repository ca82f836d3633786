package ch.beekeeper.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.beekeeper.sdk.ui.activities.HomeActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity;
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity;
import ch.beekeeper.sdk.ui.utils.bottomnavigation.TabConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * Jobs 1 and 2 through the start path: from a fresh start the app asks for a login, the web login page of the
 * stand-in signs in a seeded user, and the home screen shows its tabs. Needs the hosts file
 * (-Djdk.net.hosts.file=src/test/resources/tryapp.hosts) and port 80.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = {TryApp.HostAccountManager.class, TryApp.HostActivity.class, TryApp.HostContext.class})
public class StartTest {

    private static StandInServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StandInServer.start(80);
    }

    @AfterClass
    public static void stopBackend() {
        server.close();
    }

    @Test
    public void signsInWithTheWebLoginAndShowsTheHomeTabs() throws Exception {
        TryApp.Host host = new TryApp.Host();
        host.launch();
        assertTrue("login screen expected, got " + host.describeTop(), host.top() instanceof AuthenticatorActivity);

        host.command("type username anna");
        host.command("type password anna123");
        host.command("click submit");
        // the seeded tenant asks for an app pin code (job 7) after the first sign-in: create one, skip biometrics
        assertTrue("pin creation expected, got " + host.describeTop(), host.top() instanceof MandatoryCreatePinCodeActivity);
        host.command("click Got it");
        for (String digit : "12341234".split("")) host.command("click " + digit);
        host.command("click OK");
        host.command("click Skip");
        // the first start shows the onboarding video; the stand-in has none to play
        assertTrue("onboarding video expected, got " + host.describeTop(), host.top() instanceof OnboardingVideoActivity);
        host.command("click skip_onboarding_video_button");

        assertTrue("home expected, got " + host.describeTop(), host.top() instanceof HomeActivity);
        HomeActivity home = (HomeActivity) host.top();
        assertTrue(home.isAuthenticated());
        assertNotNull(host.find("bottom_navigation_bar", true));
        assertTrue(home.homeTabProvider.getTabs().size() > 1);
        for (TabConfig tab : home.homeTabProvider.getTabs()) {
            String label = home.getString(tab.getLabel());
            assertNotNull("tab " + label + " not shown", host.find(label, false));
        }
        // the first tab lists the seeded streams
        assertNotNull("seeded stream not listed", host.find("General", false));
    }
}
