package ch.beekeeper.app;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import ch.beekeeper.features.chat.dagger.components.ChatComponentProvider;
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider;
import ch.beekeeper.sdk.ui.activities.HomeActivity;
import ch.beekeeper.sdk.ui.activities.OnboardingVideoActivity;
import ch.beekeeper.sdk.ui.authentication.AuthenticatorActivity;
import ch.beekeeper.sdk.ui.dagger.components.UIComponentProvider;
import ch.beekeeper.sdk.ui.pincode.ui.activities.MandatoryCreatePinCodeActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start: runs the app under Robolectric for a person at the keyboard (the README, "Start").
 * {@code main} starts the stand-in backend (stubs/server) in this process, then runs {@link #session} through JUnit,
 * which launches the app from its manifest (the Application is made by Robolectric, then the launcher activity)
 * and reads commands from standard input: tree, click, hold, scroll, type, back, open, pick, share, network, home, launch,
 * scan, finger, tray, paste, shot, quit.
 * <p>
 * The session also does the parts of the device that Robolectric leaves out and the app relies on: it runs the
 * androidx.startup initializers named in the manifest, starts the activities and services the app asks for (keeping
 * an activity stack and handing results back), lets the account manager bind the app's account authenticator, and
 * stands in for the WebView's page loading (it fetches the page over HTTP, lists its links and form fields, and hands
 * every URL it navigates to the WebView's client as a real WebView would).
 * Not named *Test, so surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = {TryApp.HostAccountManager.class, TryApp.HostActivity.class, TryApp.HostContext.class, TryApp.HostDownloadManager.class, TryApp.HostFilter.class})
public class TryApp {

    /**
     * Ends the app's process after a test. Robolectric makes a new Application for each test but keeps the statics
     * of a test class, so the app's DI graph, bound to the first test's Application (its files, Realm and
     * preferences), would serve the later tests; a device starts each process without it, and builds it anew.
     */
    public static void endProcess() {
        for (Object provider : new Object[] {CoreComponentProvider.INSTANCE, UIComponentProvider.INSTANCE, ChatComponentProvider.INSTANCE}) {
            ReflectionHelpers.setField(provider, "component", null);
        }
        // the analytics schema the graph loads once per process
        Object itly = ReflectionHelpers.getStaticField(ly.iterative.itly.Itly.class, "itly");
        ReflectionHelpers.setField(itly, "core", new ly.iterative.itly.core.Itly());
        // the androidx.startup initializers (home tabs, routes, share targets) run once per process
        ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        // the FileProvider's paths, read once per process from the app's folders (the next process has folders of its own)
        ((Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // the process's lifecycle: the next process starts with none of its activities started, in a lifecycle of its
        // own (this one's counts would keep the next in the foreground or in the background)
        Object processLifecycle = androidx.lifecycle.ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(processLifecycle, "startedCounter", 0);
        ReflectionHelpers.setField(processLifecycle, "resumedCounter", 0);
        ReflectionHelpers.setField(processLifecycle, "pauseSent", true);
        ReflectionHelpers.setField(processLifecycle, "stopSent", true);
        ReflectionHelpers.setField(processLifecycle, "registry", new androidx.lifecycle.LifecycleRegistry(androidx.lifecycle.ProcessLifecycleOwner.get()));
        // the WorkManager of the process, initialized again by the next launch
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        // and the network callback its constraint trackers share, with the network it was told of
        try {
            Class<?> shared = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback");
            ((Map<?, ?>) ReflectionHelpers.getStaticField(shared, "requests")).clear();
            ReflectionHelpers.setStaticField(shared, "capabilitiesInitialized", false);
            ReflectionHelpers.setStaticField(shared, "isBlocked", null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits for an answer the way the main thread of a device does: Retrofit delivers the app's calls on the main
     * looper, so a test on that thread runs the looper while it waits instead of blocking it.
     */
    public static <T> T await(io.reactivex.Single<T> single) {
        return first(rethrow(awaitDone(single.test(), 30_000)));
    }

    public static <T> T await(io.reactivex.Maybe<T> maybe) {
        return first(rethrow(awaitDone(maybe.test(), 30_000)));
    }

    public static void await(io.reactivex.Completable completable) {
        rethrow(awaitDone(completable.test(), 30_000));
    }

    /** Runs the main looper until the observer has an answer or the time is over. */
    public static <T> io.reactivex.observers.TestObserver<T> awaitDone(io.reactivex.observers.TestObserver<T> observer, long millis) {
        waitUntil(millis, () -> observer.completions() + observer.errorCount() + observer.valueCount() > 0);
        return observer;
    }

    /** Runs the main looper until done or the time is over. */
    public static void waitUntil(long millis, java.util.function.BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The stand-in backend (stubs/server) on port 80, the tenant's HTTP port: a test class's {@code @ClassRule}, or a test's {@code @Rule}. */
    public static final class Backend extends org.junit.rules.ExternalResource {
        public standin.server.StandInServer server;

        @Override protected void before() throws Throwable { server = standin.server.StandInServer.start(80); }

        @Override protected void after() { server.close(); }

        /** A request of another client (a user's own app, by the user's token) to the stand-in's REST API, sent. */
        public HttpURLConnection api(String token, String method, String path, String json) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server.domain() + "/api/2/" + path).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", "Token " + token);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream body = connection.getOutputStream()) {
                    body.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            return connection;
        }
    }

    private static <T> io.reactivex.observers.TestObserver<T> rethrow(io.reactivex.observers.TestObserver<T> observer) {
        if (observer.errorCount() > 0) {
            Throwable error = observer.errors().get(0);
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        if (observer.completions() == 0 && observer.valueCount() == 0) throw new AssertionError("no answer within 30 s");
        return observer;
    }

    private static <T> T first(io.reactivex.observers.TestObserver<T> observer) {
        return observer.valueCount() == 0 ? null : observer.values().get(0);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("tryapp.port", "80"));
        System.setProperty("java.vm.name", "Dalvik"); // as on a device, as the tests have it (pom.xml)
        // the stand-in backend, in this process (outside the Robolectric sandbox)
        standin.server.StandInServer server = standin.server.StandInServer.start(port);
        System.out.println("stand-in backend for " + server.domain() + ": HTTP port " + server.httpPort()
                + ", XMPP port " + server.xmppPort());
        Result result = new JUnitCore().run(Request.method(TryApp.class, "session"));
        result.getFailures().forEach(f -> System.out.println("session failed: " + f.getTrace()));
        server.close();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @Config(shadows = {TryApp.HostCamera.class, TryApp.HostWebView.class})
    public void session() throws Exception {
        Host host = new Host();
        host.launch();
        // the person's lines are read beside the device, which goes on meanwhile (Host.next); the end of the input quits
        java.util.concurrent.BlockingQueue<String> lines = new java.util.concurrent.LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            try {
                for (String l; (l = in.readLine()) != null; ) lines.add(l);
            } catch (IOException e) {
                System.out.println("error: " + e);
            }
            lines.add("quit");
        }, "tryapp-input");
        reader.setDaemon(true);
        reader.start();
        System.out.println("commands: tree | click <id or text> | hold <id or text> [seconds] | scroll <id> <pixels> | type <id> <text> | back"
                + " | open <link> | pick <file>... | share <text or file...> | network off|on | home | launch | scan <text> | finger [other]"
                + " | tray [open|dismiss <n>] | paste <id> | shot <file.png> | quit");
        System.out.print("> ");
        System.out.flush();
        while (true) {
            // (the end of a line is kept: type's text goes in as given)
            String line = host.next(lines).stripLeading();
            if (line.strip().equals("quit")) break;
            if (!line.isEmpty()) {
                try {
                    host.command(line);
                } catch (Throwable t) {
                    System.out.println("error: " + t);
                    t.printStackTrace(System.out);
                }
            }
            System.out.print("> ");
            System.out.flush();
        }
        System.out.println();
    }

    /** The device around the app: activity stack, started services, account manager and WebView loading. */
    public static final class Host {
        static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
        final Application app = RuntimeEnvironment.getApplication();
        final List<Started> stack = new ArrayList<>();
        final Map<String, Service> services = new HashMap<>();
        /** The services the app started (not only bound): a device keeps them when their last connection goes. */
        final java.util.Set<Service> started = new java.util.HashSet<>();
        final WeakHashMap<WebView, Page> pages = new WeakHashMap<>();
        final WeakHashMap<WebView, String> loadedUrls = new WeakHashMap<>();
        String lastToast;
        /** What the person picks in an activity outside the app (a file picker, the camera): its result data, or null to cancel. */
        public java.util.function.Function<Intent, Intent> outsideAnswer = intent -> null;
        /** The files that the next picker the app opens hands back (the pick command), or null. */
        List<File> picked;
        /** The app's share targets offered for a share from another app, by their label, until one is chosen (the share command). */
        Map<String, Intent> shareSheet;
        /** The count on the app's icon in the launcher, as the app last set it; -1 while it set none. */
        int badge = -1;
        /** When the main thread last caught up (the app's last work, or a step at the prompt): the device's clock goes on while the person is at the keyboard. */
        long lastSettled;
        /** Whether something came for the main thread since the last command (a touch or a key waits until it is handled). */
        boolean arrived;
        final java.util.Set<Object> toldNetwork = java.util.Collections.newSetFromMap(new WeakHashMap<>());
        /** The device's network, which the app's connections go through (on at the start). */
        final DeviceNetwork network = DeviceNetwork.install();
        /** The surfaces of the camera previews that the device made (scan). */
        final java.util.Set<android.view.SurfaceHolder> surfaces = java.util.Collections.newSetFromMap(new WeakHashMap<>());

        {
            // the device's hardware: a back camera, a fingerprint sensor with an enrolled finger, and telephony
            android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
            back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
            back.orientation = 90;
            org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
            ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
                    app.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        }

        static final class Started {
            final ActivityController<? extends Activity> controller;
            final Started requester;
            final int requestCode;
            boolean resumed;
            boolean stopped;
            boolean visible;

            Started(ActivityController<? extends Activity> controller, Started requester, int requestCode) {
                this.controller = controller;
                this.requester = requester;
                this.requestCode = requestCode;
            }

            Activity activity() {
                return controller.get();
            }

            /** In front again, as on a device: restarted when it was stopped, resumed and shown. */
            void toFront() {
                if (stopped) controller.restart();
                if (!resumed) controller.resume();
                if (!visible) controller.visible();
                resumed = visible = true;
                stopped = false;
            }
        }

        /** The initializers, then the launcher activity of the manifest. */
        public void launch() throws Exception {
            HostContext.host = this;
            // the system calls an account authenticator only with this permission
            shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
            audio();
            // a device tells no connection that it was disconnected when the app unbinds it
            shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
            runStartupInitializers();
            browser();
            launcher();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
            if (launchers.isEmpty()) throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
            ActivityInfo info = launchers.get(0).activityInfo;
            main.setComponent(new ComponentName(info.packageName, info.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            start(main, null, -1);
            settle();
            System.out.println("application " + app.getClass().getName() + ", activity " + describeTop());
        }

        /** Launches the app and signs in as at a first start (jobs 1, 2, 7), checking each screen: the stand-in's web
         *  login, the app pin the tenant asks for (biometrics skipped), the onboarding video (skipped), home. */
        public void signIn(String username, String password) throws Exception {
            launch();
            expect(AuthenticatorActivity.class, "login screen");
            command("type username " + username);
            command("type password " + password);
            command("click submit");
            expect(MandatoryCreatePinCodeActivity.class, "pin creation");
            command("click Got it");
            for (String digit : "12341234".split("")) command("click " + digit);
            command("click OK");
            command("click Skip");
            expect(OnboardingVideoActivity.class, "onboarding video");
            command("click skip_onboarding_video_button");
            // home, or over it what the tenant opens at its start (its announcement's page, a prompt's)
            if (stack.stream().noneMatch(s -> s.activity() instanceof HomeActivity)) expect(HomeActivity.class, "home");
        }

        /** The device's browser: the app outside that takes web links (VIEW http and https), those the app hands out. */
        void browser() {
            ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
            android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addCategory(Intent.CATEGORY_BROWSABLE);
            filter.addDataScheme("http");
            filter.addDataScheme("https");
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        }

        /** The device's launcher: it takes the count that the app sets on its icon (ShortcutBadger's default broadcast). */
        void launcher() {
            ComponentName launcher = new ComponentName("com.android.launcher3", "com.android.launcher3.BadgeReceiver");
            android.content.IntentFilter filter = new android.content.IntentFilter("android.intent.action.BADGE_COUNT_UPDATE");
            shadowOf(app.getPackageManager()).addReceiverIfNotPresent(launcher);
            shadowOf(app.getPackageManager()).addIntentFilterForReceiver(launcher, filter);
            app.registerReceiver(new android.content.BroadcastReceiver() {
                @Override public void onReceive(android.content.Context context, Intent intent) { badge = intent.getIntExtra("badge_count", 0); }
            }, filter, android.content.Context.RECEIVER_EXPORTED);
        }

        void expect(Class<? extends Activity> screen, String what) {
            if (!screen.isInstance(top())) throw new AssertionError(what + " expected, got " + describeTop());
        }

        /** The device's microphone and media player (voice messages, jobs 26 and 35). */
        void audio() {
            Map<AudioRecord, Microphone> microphones = java.util.Collections.synchronizedMap(new WeakHashMap<>());
            ShadowAudioRecord.setSourceProvider(record -> microphones.computeIfAbsent(record, Microphone::new));
            // a media player knows an audio file's length from the file (here: Ogg Opus, as the app records)
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                Uri uri = Uri.parse(ReflectionHelpers.getField(source, "dataSource"));
                try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                    long millis = oggOpusMillis(readAll(in));
                    return millis < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) millis, 0);
                } catch (IOException | RuntimeException e) {
                    return null;
                }
            });
        }

        /** An Ogg Opus file's length: the last page's granule position less the pre-skip of its OpusHead, at 48 kHz; -1 for another file. */
        public static long oggOpusMillis(byte[] b) {
            java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            long granule = -1;
            int preSkip = -1;
            for (int page = 0; page + 27 <= b.length && buf.getInt(page) == 0x5367674f; ) { // "OggS"
                int segments = b[page + 26] & 0xff, body = page + 27 + segments, size = 0;
                for (int i = 0; i < segments; i++) size += b[page + 27 + i] & 0xff;
                if (preSkip < 0 && body + 12 <= b.length && new String(b, body, 8, StandardCharsets.ISO_8859_1).equals("OpusHead")) {
                    preSkip = buf.getShort(body + 10) & 0xffff;
                }
                if (buf.getLong(page + 6) != -1) granule = buf.getLong(page + 6);
                page = body + size;
            }
            return preSkip < 0 || granule < 0 ? -1 : Math.max(0, granule - preSkip) / 48;
        }

        /** What a device does at the process start: InitializationProvider runs the initializers of its meta-data. */
        void runStartupInitializers() {
            WorkManager.initialize(app, new Configuration.Builder().build());
            Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        }

        /**
         * The person's next line: while none waits, the device goes on, as it does while the person is at the keyboard
         * (what comes is handed to the main thread as it comes, its clock going on with the real one).
         */
        public String next(java.util.concurrent.BlockingQueue<String> lines) throws Exception {
            String line;
            while ((line = lines.poll(5, TimeUnit.MILLISECONDS)) == null) {
                try {
                    goOn();
                } catch (Throwable t) {
                    System.out.println("error: " + t);
                    t.printStackTrace(System.out);
                    System.out.print("> ");
                    System.out.flush();
                }
            }
            return line;
        }

        /** The main thread since the app's last work: what came for it is handed over, a timer due runs, the clock goes on. */
        void goOn() {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            if (lastSettled <= 0) return;
            long now = System.currentTimeMillis(), away = Math.max(0, now - lastSettled);
            // (whether something came for the main thread meanwhile: handed over, or a timer due)
            arrived |= !looper.isIdle() || (looper.getNextScheduledTaskTime().toMillis() > 0
                    && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis() + away);
            lastSettled = now;
            looper.idleFor(Duration.ofMillis(away));
        }

        public void command(String line) throws Exception {
            // the device's clock went on while the person was at the keyboard
            goOn();
            boolean arrived = this.arrived;
            this.arrived = false;
            String[] parts = line.split("\\s+", 2);
            String arg = parts.length > 1 ? parts[1].trim() : "";
            // and what came is handled (the app quiet again) before a touch or a key, as on a device
            if (arrived && java.util.Set.of("click", "type", "back", "hold", "scroll", "paste", "finger").contains(parts[0])) settle();
            switch (parts[0]) {
                case "tree":
                    settle();
                    printTree();
                    if (shareSheet != null) System.out.println("share sheet: " + String.join(" | ", shareSheet.keySet()));
                    android.hardware.biometrics.BiometricPrompt prompt = org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt();
                    if (prompt != null) System.out.println("fingerprint prompt: " + prompt.getTitle() + " (finger | finger other)");
                    return;
                case "click":
                    click(arg);
                    break;
                case "type": {
                    // the text after the field's name and a space, as given (spaces too)
                    String[] a = (parts.length > 1 ? parts[1] : "").split(" ", 2);
                    type(a[0], a.length > 1 ? a[1] : "");
                    break;
                }
                case "back":
                    back();
                    break;
                case "open":
                    open(arg);
                    break;
                case "hold": {
                    // the last number is the time held, unless the whole of it names a view
                    Matcher m = Pattern.compile("(.+?)\\s+(\\d+(?:\\.\\d+)?)").matcher(arg);
                    boolean timed = find(arg, false) == null && m.matches();
                    hold(timed ? m.group(1) : arg, timed ? (long) (Double.parseDouble(m.group(2)) * 1000) : -1);
                    break;
                }
                case "scroll": {
                    Matcher m = Pattern.compile("(.+?)\\s+(-?\\d+)").matcher(arg);
                    if (!m.matches()) {
                        System.out.println("scroll <id> <pixels>");
                        return;
                    }
                    scroll(m.group(1), Integer.parseInt(m.group(2)));
                    break;
                }
                case "pick":
                    pick(arg.split("\\s+"));
                    return;
                case "share":
                    share(arg);
                    break;
                case "scan":
                    scan(arg);
                    break;
                case "finger":
                    finger(!arg.equals("other"));
                    break;
                case "tray":
                    settle();
                    if (!tray(arg)) return;
                    break;
                case "paste":
                    paste(arg);
                    break;
                case "network":
                    if (!arg.equals("on") && !arg.equals("off")) {
                        System.out.println("network off|on");
                        return;
                    }
                    network(arg.equals("on"));
                    break;
                case "home":
                    home();
                    break;
                case "launch":
                    fromLauncher();
                    break;
                case "shot":
                    settle();
                    shot(arg.isEmpty() ? "screen.png" : arg);
                    return;
                default:
                    System.out.println("unknown command: " + parts[0]);
                    return;
            }
            settle();
            System.out.println("now: " + describeTop());
        }

        // ---- running the app: main looper, background work, started activities and services ----

        /** Lets the main looper and background work run until the app has been quiet for a while. */
        public void settle() throws Exception {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            long deadline = System.currentTimeMillis() + 30_000;
            long quietSince = -1;
            while (System.currentTimeMillis() < deadline) {
                main.idle();
                // a layout that a view asked for is done at the next frame, as on a device
                for (View root : windows()) {
                    if (root.isLayoutRequested() && root.getViewRootImpl() != null) root.getViewRootImpl().requestLayout();
                }
                // and the top screen's window has the focus (a text field shows its suggestions), the covered ones not
                for (Started s : new ArrayList<>(stack)) {
                    View decor = s.activity().getWindow().peekDecorView();
                    boolean focus = s == stack.get(stack.size() - 1) && !s.activity().isFinishing();
                    if (decor != null && decor.getViewRootImpl() != null && decor.hasWindowFocus() != focus) s.controller.windowFocusChanged(focus);
                }
                boolean changed = pump();
                long now = System.currentTimeMillis();
                if (changed || !main.isIdle()) {
                    quietSince = -1;
                } else if (quietSince < 0) {
                    quietSince = now;
                } else if (now - quietSince > 800) {
                    break;
                }
                Thread.sleep(20);
                // the app's clock goes on as the real one does, so delayed work runs
                main.idleFor(Duration.ofMillis(20));
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("toast: " + toast);
            }
            lastToast = toast;
            lastSettled = System.currentTimeMillis();
        }

        /** One round of the device's own work; true when something happened. */
        boolean pump() throws Exception {
            boolean changed = false;
            // a device tells a network callback about the connected network at once at each registration
            android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
            // (Robolectric keeps a new record for each: a callback unregistered and registered again is told again)
            Map<android.net.ConnectivityManager.NetworkCallback, Object> registrations = ReflectionHelpers.getStaticField(ShadowConnectivityManager.class, "networkCallbacks");
            toldNetwork.retainAll(registrations.values());
            for (Map.Entry<android.net.ConnectivityManager.NetworkCallback, Object> registration : registrations.entrySet()) {
                android.net.ConnectivityManager.NetworkCallback cb = registration.getKey();
                if (cm.getActiveNetwork() != null && toldNetwork.add(registration.getValue())) {
                    cb.onAvailable(cm.getActiveNetwork());
                    // then, as a device does, the network's capabilities (a validated internet connection) and that it
                    // is not blocked: WorkManager's network constraint waits for both
                    android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
                    for (int capability : new int[] {android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET,
                            android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED, android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                            android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN,
                            android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED}) {
                        shadowOf(caps).addCapability(capability);
                    }
                    cb.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
                    cb.onBlockedStatusChanged(cm.getActiveNetwork(), false);
                }
            }
            // the starts asked for meanwhile, in order, before the finished activities leave (as on a device, an activity
            // that starts another and finishes is not shown again in between): only the last of them comes to the front
            List<ShadowActivity.IntentForResult> starts = new ArrayList<>();
            // (Robolectric hands them back newest first)
            for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; ) starts.add(0, next);
            for (int i = 0; i < starts.size(); i++) {
                ShadowActivity.IntentForResult next = starts.get(i);
                start(next.intent, stack.isEmpty() ? null : stack.get(stack.size() - 1), next.requestCode, i == starts.size() - 1);
                changed = true;
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                changed = true;
            }
            changed |= popFinished();
            changed |= loadWebViews();
            changed |= downloads();
            return changed;
        }

        void startService(Intent intent) {
            Service s = service(intent);
            if (s == null) return;
            started.add(s);
            s.onStartCommand(intent, 0, services.size());
        }

        /** The app's service for the intent, created at its first use; null when none of the app's handles it. */
        Service service(Intent intent) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
            ServiceInfo info = intent.getComponent() != null ? null : found.isEmpty() ? null : found.get(0).serviceInfo;
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info != null ? info.name : null;
            if (name == null) {
                System.out.println("(no service of the app handles " + intent + ")");
                return null;
            }
            Service s = services.get(name);
            try {
                if (s == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
                    org.robolectric.android.controller.ServiceController<? extends Service> controller = Robolectric.buildService(cls, intent);
                    s = controller.get();
                    // kept before create(), which runs the main looper: a bind meanwhile gets this service
                    services.put(name, s);
                    controller.create();
                }
            } catch (ClassNotFoundException e) {
                System.out.println("(service " + name + " is not in the build)");
            }
            return s;
        }

        /** Starts an activity as the activity manager would, honouring launch modes and the clear-top flags. */
        void start(Intent intent, Started requester, int requestCode) throws Exception {
            start(intent, requester, requestCode, true);
        }

        void start(Intent intent, Started requester, int requestCode, boolean toFront) throws Exception {
            ActivityInfo info = resolve(intent);
            if (info == null && REQUEST_PERMISSIONS.equals(intent.getAction()) && requester != null) {
                allow(requester, requestCode, intent);
                return;
            }
            if (info == null) {
                System.out.println("(started outside the app" + outsideApp(intent) + ": " + describe(intent) + ")");
                Intent answer = requester != null && requestCode >= 0 ? picked != null ? pickedAnswer(intent) : outsideAnswer.apply(intent) : null;
                if (requester != null && requestCode >= 0) picked = null;
                if (requester != null && requestCode >= 0) deliverResult(requester, requestCode, answer != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
                return;
            }
            String target = info.targetActivity != null ? info.targetActivity : info.name;
            int flags = intent.getFlags();
            if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) destroy(stack.remove(stack.size() - 1));
            }
            int existing = -1;
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity().getClass().getName().equals(target) && !stack.get(i).activity().isFinishing()) {
                    existing = i;
                    break;
                }
            }
            boolean singleTop = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
            boolean singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
            boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTask;
            if (existing >= 0 && (clearTop || (singleTop && existing == stack.size() - 1))) {
                while (stack.size() - 1 > existing) destroy(stack.remove(stack.size() - 1));
                Started top = stack.get(existing);
                if (singleTop || singleTask) {
                    if (top.resumed) top.controller.pause();
                    if (top.stopped) top.controller.restart();
                    top.controller.newIntent(intent);
                    top.controller.resume();
                    if (!top.visible) top.controller.visible();
                    top.resumed = top.visible = true;
                    top.stopped = false;
                    return;
                }
                destroy(stack.remove(existing));
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(target);
            if (intent.getComponent() == null) intent.setComponent(new ComponentName(info.packageName, info.name));
            Started previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            // the resumed one is paused before the next resumes, finishing or not, as the platform does
            if (previous != null && previous.resumed) previous.controller.pause();
            if (previous != null) previous.resumed = false;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            Started started = new Started(controller, requester, requestCode);
            stack.add(started);
            if (toFront) {
                controller.setup();
                started.resumed = true;
                started.visible = true;
            } else {
                // covered at once by a later start: created and started, never resumed
                controller.create().start().postCreate(null);
            }
            if (previous != null && !previous.activity().isFinishing() && !previous.stopped) {
                previous.controller.stop();
                previous.resumed = false;
                previous.stopped = true;
                // its window is hidden, as home() hides them (toFront() shows it again); its dialogs stay as they are
                previous.activity().getWindow().getDecorView().setVisibility(View.INVISIBLE);
                previous.visible = false;
            }
        }

        /** The app of the device that takes an intent which leaves the app (the browser for a web link), as ", in <package>". */
        String outsideApp(Intent intent) {
            for (ResolveInfo r : app.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                if (!r.activityInfo.packageName.equals(app.getPackageName())) return ", in " + r.activityInfo.packageName;
            }
            return "";
        }

        /** An intent, readably: its action, data, type, target and extras (an intent among them, as a chooser's, described too). */
        static String describe(Intent intent) {
            StringBuilder b = new StringBuilder(String.valueOf(intent.getAction()));
            if (intent.getData() != null) b.append(' ').append(intent.getData());
            if (intent.getType() != null) b.append(" type ").append(intent.getType());
            if (intent.getPackage() != null) b.append(" package ").append(intent.getPackage());
            if (intent.getComponent() != null) b.append(" component ").append(intent.getComponent().flattenToShortString());
            Bundle extras = intent.getExtras();
            for (String key : extras == null ? java.util.Set.<String>of() : new java.util.TreeSet<>(extras.keySet())) {
                @SuppressWarnings("deprecation")
                Object value = extras.get(key);
                b.append(", ").append(key).append('=');
                if (value instanceof Intent) b.append('[').append(describe((Intent) value)).append(']');
                else if (value instanceof CharSequence) b.append('"').append(value).append('"');
                else if (value instanceof Object[]) b.append(java.util.Arrays.stream((Object[]) value).map(e -> e instanceof Intent ? "[" + describe((Intent) e) + "]" : String.valueOf(e)).collect(java.util.stream.Collectors.toList()));
                else if (value != null && value.getClass().isArray()) b.append(java.util.Arrays.deepToString(new Object[] {value}), 1, java.util.Arrays.deepToString(new Object[] {value}).length() - 1);
                else b.append(value);
            }
            return b.toString();
        }

        ActivityInfo resolve(Intent intent) {
            PackageManager pm = app.getPackageManager();
            // an intent for another app (the browser that the app picked) goes to that app
            String to = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
            if (to != null && !to.equals(app.getPackageName())) return null;
            if (intent.getComponent() != null) {
                try {
                    return pm.getActivityInfo(intent.getComponent(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }
            Intent own = new Intent(intent).setPackage(app.getPackageName());
            List<ResolveInfo> found = pm.queryIntentActivities(own, PackageManager.MATCH_DEFAULT_ONLY);
            return found.isEmpty() ? null : found.get(0).activityInfo;
        }

        /** Finished activities leave the stack; the one below is resumed and gets the result it asked for. */
        boolean popFinished() throws Exception {
            boolean changed = false;
            // finishAffinity() closes the activities below too
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (HostActivity.affinityFinished.remove(stack.get(i).activity())) {
                    for (int j = 0; j < i; j++) stack.get(j).activity().finish();
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Started s = stack.get(i);
                if (!s.activity().isFinishing() && !s.activity().isDestroyed()) continue;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                ShadowActivity shadow = shadowOf(s.activity());
                int resultCode = shadow.getResultCode();
                Intent data = shadow.getResultIntent();
                destroy(s);
                if (s.requester != null && s.requestCode >= 0 && stack.contains(s.requester)) {
                    deliverResult(s.requester, s.requestCode, resultCode, data);
                }
                if (wasTop && !stack.isEmpty()) {
                    Started top = stack.get(stack.size() - 1);
                    if (!top.activity().isFinishing()) top.toFront();
                }
                changed = true;
            }
            return changed;
        }

        void deliverResult(Started to, int requestCode, int resultCode, Intent data) {
            ReflectionHelpers.callInstanceMethod(Activity.class, to.activity(), "dispatchActivityResult",
                    ClassParameter.from(String.class, null), ClassParameter.from(int.class, requestCode),
                    ClassParameter.from(int.class, resultCode), ClassParameter.from(Intent.class, data),
                    ClassParameter.from(String.class, "tryapp"));
        }

        void destroy(Started s) {
            if (s.activity().isDestroyed()) return;
            if (s.resumed) s.controller.pause();
            if (!s.stopped) s.controller.stop();
            s.resumed = false;
            s.stopped = true;
            s.controller.destroy();
        }

        public Activity top() {
            return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
        }

        public String describeTop() {
            Activity top = top();
            if (top == null) return "(no activity; the app has closed)";
            String alias = top.getComponentName() != null && !top.getComponentName().getClassName().equals(top.getClass().getName())
                    ? " (as " + top.getComponentName().getClassName() + ")" : "";
            return top.getClass().getName() + alias + (stack.get(stack.size() - 1).stopped ? " stopped (the app in the background)" : " resumed");
        }

        // ---- the screen: windows and views ----

        /**
         * The visible windows of the top screen, bottom first (the activity's, then its dialogs and pop-ups); not those of
         * a covered activity, nor of one that has finished (a dialog it left behind).
         */
        List<View> windows() {
            List<View> roots = new ArrayList<>();
            for (View root : allWindows()) {
                Activity owner = owner(root);
                if (owner == null || owner == top() || (!owner.isFinishing() && !owner.isDestroyed() && stack.stream().noneMatch(s -> s.activity() == owner))) roots.add(root);
            }
            // an activity's own window is below its dialogs and pop-ups, those shown before it too
            roots.sort(java.util.Comparator.comparing(root -> !(root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)
                    || ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION));
            return roots;
        }

        /**
         * The windows of the top screen that a finger reaches, bottom first: the topmost modal one (a dialog, a focusable
         * pop-up: it takes every touch, outside it too) and those over it; none that takes no touch, none under the
         * fingerprint prompt (a system window over the app).
         */
        List<View> touchable() {
            List<View> roots = new ArrayList<>();
            if (org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null) return roots;
            for (View root : windows()) {
                int flags = root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams ? ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).flags : 0;
                if ((flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
                if ((flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) roots.clear();
                roots.add(root);
            }
            return roots;
        }

        /** The visible windows of all activities, those covered by the top screen too. */
        List<View> allWindows() {
            List<View> roots = new ArrayList<>();
            WindowManagerGlobal wmg = WindowManagerGlobal.getInstance();
            for (String name : wmg.getViewRootNames()) {
                View root = wmg.getRootView(name);
                if (root != null && root.isShown()) roots.add(root);
            }
            return roots;
        }

        /** The activity of the stack whose window (or dialog or pop-up) the root is; null when none of the stack's. */
        Activity owner(View root) {
            Activity of = null;
            for (android.content.Context c = root.getContext(); of == null && c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext()) {
                if (c instanceof Activity) of = (Activity) c;
            }
            for (Started s : stack) {
                if (s.activity() == of || s.activity().getWindow().peekDecorView() == root) return s.activity();
            }
            return of;
        }

        /** Whether the view is shown on the top screen where a finger reaches it. */
        boolean onScreen(View v) {
            return v.isShown() && touchable().contains(v.getRootView());
        }

        public void printTree() {
            StringBuilder b = new StringBuilder();
            Activity top = top();
            b.append("activity ").append(describeTop()).append('\n');
            List<View> touchable = touchable();
            for (View root : windows()) {
                b.append("window ").append(root.getContext() == top ? "" : "(" + root.getClass().getSimpleName() + ") ")
                        .append(touchable.contains(root) ? "" : "(under a dialog: takes no touch) ").append('\n');
                tree(root, 1, b);
            }
            System.out.print(b);
        }

        void tree(View v, int depth, StringBuilder b) {
            if (v.getVisibility() != View.VISIBLE) return;
            String pad = "  ".repeat(depth);
            b.append(pad).append(v.getClass().getSimpleName());
            String id = idName(v);
            if (id != null) b.append(" #").append(id);
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
            if (text != null && text.length() > 0) b.append(" \"").append(oneLine(text)).append('"');
            if (text instanceof android.text.Spanned) {
                android.text.Spanned spanned = (android.text.Spanned) text;
                for (android.text.style.ClickableSpan span : spanned.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
                    b.append(" link \"").append(oneLine(text.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))).append('"');
                }
            }
            if (v instanceof EditText && (text == null || text.length() == 0) && ((EditText) v).getHint() != null) {
                b.append(" hint \"").append(oneLine(((EditText) v).getHint())).append('"');
            }
            if (v.getContentDescription() != null && v.getContentDescription().length() > 0) {
                b.append(" desc \"").append(oneLine(v.getContentDescription())).append('"');
            }
            if (v instanceof Checkable && ((Checkable) v).isChecked()) b.append(" checked");
            if (v.isSelected()) b.append(" selected");
            if (!v.isEnabled()) b.append(" disabled");
            b.append('\n');
            if (v instanceof WebView) {
                Page page = pages.get(v);
                if (page == null) {
                    b.append(pad).append("  (page: ").append(loadedUrls.getOrDefault(v, "none")).append(")\n");
                } else {
                    page.describe(pad + "  ", b);
                }
                return;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), depth + 1, b);
            }
        }

        static String oneLine(CharSequence s) {
            String t = s.toString().replace('\n', ' ');
            return t.length() > 80 ? t.substring(0, 77) + "..." : t;
        }

        static String idName(View v) {
            if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return null;
            }
        }

        private static final Pattern NTH = Pattern.compile("(.+)\\[(\\d+)]");

        /**
         * The first visible view, topmost window first, whose id name, text or description is the given one; with
         * "[n]" after it (an id name, text or class name), the n-th such view in the order that tree lists them.
         */
        public View find(String what, boolean byIdOnly) {
            Matcher nth = NTH.matcher(what);
            if (nth.matches()) {
                List<View> all = new ArrayList<>();
                for (View root : windows()) findAll(root, nth.group(1), byIdOnly, all);
                int n = Integer.parseInt(nth.group(2));
                return n >= 1 && n <= all.size() && touchable().contains(all.get(n - 1).getRootView()) ? all.get(n - 1) : null;
            }
            List<View> roots = touchable();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), what, byIdOnly);
                if (found != null) return found;
            }
            return null;
        }

        View find(View v, String what, boolean byIdOnly) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (isCalled(v, what, byIdOnly)) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View found = find(g.getChildAt(i), what, byIdOnly);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** Whether the view's id name (or, unless by id only, its text or description) is the given one. */
        static boolean isCalled(View v, String what, boolean byIdOnly) {
            if (what.equals(idName(v))) return true;
            if (byIdOnly) return false;
            if (v instanceof TextView && what.equalsIgnoreCase(((TextView) v).getText().toString().trim())) return true;
            return v.getContentDescription() != null && what.equalsIgnoreCase(v.getContentDescription().toString());
        }

        void findAll(View v, String what, boolean byIdOnly, List<View> out) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (isCalled(v, what, byIdOnly) || v.getClass().getSimpleName().equals(what)) out.add(v);
            if (v instanceof ViewGroup && !(v instanceof WebView)) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) findAll(g.getChildAt(i), what, byIdOnly, out);
            }
        }

        void click(String what) throws Exception {
            Intent chosen = shareSheet == null ? null : shareSheet.get(what);
            if (chosen != null) {
                shareSheet = null;
                start(chosen, null, -1);
                return;
            }
            View v = find(what, false);
            // a link inside a text (a post's, a comment's, a message's): the finger taps its words
            TextView linked = v == null || v instanceof TextView ? findLink(what) : null;
            if (linked != null && (v == null || v == linked)) {
                tapLink(linked, what);
                return;
            }
            if (v == null) {
                // a link or button of a page shown in a WebView
                for (Map.Entry<WebView, Page> e : new ArrayList<>(pages.entrySet())) {
                    if (onScreen(e.getKey()) && e.getValue().click(this, e.getKey(), what)) return;
                }
                System.out.println("nothing on screen is called \"" + what + "\"");
                return;
            }
            // a label inside a clickable row: the tap goes to the row
            View target = v;
            View row = null;
            while (!target.isClickable() && !hasTouchListener(target) && target.getParent() instanceof View) {
                row = target;
                target = (View) target.getParent();
            }
            // a view that takes no tap (none of it and its rows is clickable, or it has no size) is not clicked: a finger does nothing there
            if ((!target.isClickable() && !hasTouchListener(target)) || v.getWidth() == 0 || v.getHeight() == 0) {
                System.out.println("(" + what + (v.getWidth() == 0 || v.getHeight() == 0 ? " has no size" : " takes no tap") + ": nothing happens)");
                return;
            }
            if (!target.isEnabled()) {
                System.out.println("(" + what + " is disabled)");
                return;
            }
            // a row of a list (a pop-up menu's): the list takes the tap for its item
            if (target instanceof android.widget.AdapterView && row != null) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target;
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
            if (!hasTouchListener(target)) {
                target.performClick();
                return;
            }
            // a view that reacts to touch gets the finger down and up
            long down = SystemClock.uptimeMillis();
            touch(target, MotionEvent.ACTION_DOWN, down, 0, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            touch(target, MotionEvent.ACTION_UP, down, 0, 0);
        }

        /** The text of the top screen, topmost window first, with a link (a clickable span) of the given words; null when none has. */
        TextView findLink(String what) {
            List<View> roots = touchable();
            for (int i = roots.size() - 1; i >= 0; i--) {
                TextView found = findLink(roots.get(i), what);
                if (found != null) return found;
            }
            return null;
        }

        TextView findLink(View v, String what) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof TextView && link((TextView) v, what) != null) return (TextView) v;
            if (v instanceof ViewGroup && !(v instanceof WebView)) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    TextView found = findLink(g.getChildAt(i), what);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** The text's link of the given words; null when it has none. */
        static android.text.style.ClickableSpan link(TextView t, String what) {
            if (!(t.getText() instanceof android.text.Spanned)) return null;
            android.text.Spanned text = (android.text.Spanned) t.getText();
            for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim().equalsIgnoreCase(what)) return span;
            }
            return null;
        }

        /** A finger taps the link's words in the text (at their middle letter), down and up. */
        void tapLink(TextView t, String what) {
            android.text.Spanned text = (android.text.Spanned) t.getText();
            android.text.style.ClickableSpan span = link(t, what);
            android.text.Layout layout = t.getLayout();
            if (layout == null || t.getWidth() == 0) {
                System.out.println("(" + what + " is not laid out: nothing happens)");
                return;
            }
            int at = (text.getSpanStart(span) + text.getSpanEnd(span)) / 2;
            int line = layout.getLineForOffset(at);
            float x = t.getTotalPaddingLeft() - t.getScrollX() + layout.getPrimaryHorizontal(at) + 1;
            float y = t.getTotalPaddingTop() - t.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
            long down = SystemClock.uptimeMillis();
            touch(t, MotionEvent.ACTION_DOWN, down, x - t.getWidth() / 2f, y - t.getHeight() / 2f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            touch(t, MotionEvent.ACTION_UP, down, x - t.getWidth() / 2f, y - t.getHeight() / 2f);
        }

        static boolean hasTouchListener(View v) {
            Object listeners = ReflectionHelpers.getField(v, "mListenerInfo");
            return listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null;
        }

        /** A touch event of a finger at the view's middle (moved by dx, dy), dispatched to the view. */
        static void touch(View v, int action, long downTime, float dx, float dy) {
            MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, v.getWidth() / 2f + dx, v.getHeight() / 2f + dy, 0);
            e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            v.dispatchTouchEvent(e);
            e.recycle();
        }

        /** A finger held on the view for the time given (a long press when none is) while the app runs, then lifted. */
        void hold(String what, long millis) throws Exception {
            View v = find(what, false);
            if (v == null) {
                System.out.println("nothing on screen is called \"" + what + "\"");
                return;
            }
            View target = v;
            while (!target.isLongClickable() && !hasTouchListener(target) && target.getParent() instanceof View) target = (View) target.getParent();
            if (!target.isLongClickable() && !hasTouchListener(target)) target = v;
            long down = SystemClock.uptimeMillis();
            touch(target, MotionEvent.ACTION_DOWN, down, 0, 0);
            run(millis >= 0 ? millis : ViewConfiguration.getLongPressTimeout() + 100);
            touch(target, MotionEvent.ACTION_UP, down, 0, 0);
        }

        /** The app runs for the given time: the main looper, its clock in step with the real one, and the device's work. */
        void run(long millis) throws Exception {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            long advanced = 0;
            long last = System.currentTimeMillis();
            while (advanced < millis) {
                main.idle();
                pump();
                Thread.sleep(10);
                long now = System.currentTimeMillis();
                long step = Math.min(now - last, millis - advanced);
                main.idleFor(Duration.ofMillis(step));
                advanced += step;
                last = now;
            }
        }

        /** A finger drags the list by the pixels given (more than 0: on to later items), rests, and lifts without a fling. */
        void scroll(String id, int pixels) {
            View v = find(id, true);
            if (v == null) v = find(id, false);
            if (v == null) {
                System.out.println("nothing on screen is called \"" + id + "\"");
                return;
            }
            View list = v;
            while (!scrollable(list) && list.getParent() instanceof View) list = (View) list.getParent();
            if (!scrollable(list)) list = v;
            boolean across = !list.canScrollVertically(1) && !list.canScrollVertically(-1);
            // the first move of a drag goes to the touch slop, the rest moves the list
            float distance = pixels + Integer.signum(pixels) * ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            long down = SystemClock.uptimeMillis();
            touch(list, MotionEvent.ACTION_DOWN, down, 0, 0);
            int steps = Math.max(2, (int) Math.abs(distance) / 20);
            for (int i = 1; i <= steps; i++) {
                main.idleFor(Duration.ofMillis(16));
                float d = -distance * i / steps;
                touch(list, MotionEvent.ACTION_MOVE, down, across ? d : 0, across ? 0 : d);
            }
            main.idleFor(Duration.ofMillis(200));
            touch(list, MotionEvent.ACTION_MOVE, down, across ? -distance : 0, across ? 0 : -distance);
            touch(list, MotionEvent.ACTION_UP, down, across ? -distance : 0, across ? 0 : -distance);
        }

        static boolean scrollable(View v) {
            return v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
        }

        void type(String id, String text) {
            View v = find(id, true);
            if (v == null) v = find(id, false);
            if (v instanceof EditText) {
                v.requestFocus();
                // as typed in one go (one edit, as the keyboard commits it): the text takes the place of what was there, and
                // the cursor ends after it (suggestions look at the word before it)
                android.text.Editable editable = ((EditText) v).getText();
                editable.replace(0, editable.length(), text);
                android.text.Selection.setSelection(editable, editable.length());
                return;
            }
            for (Map.Entry<WebView, Page> e : pages.entrySet()) {
                if (onScreen(e.getKey()) && e.getValue().type(id, text)) return;
            }
            System.out.println("no text field is called \"" + id + "\"");
        }

        void back() {
            if (shareSheet != null) {
                shareSheet = null;
                return;
            }
            // the fingerprint prompt takes the key first: it closes, and the app hears that the person cancelled it
            if (org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null) {
                org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Authentication canceled by user");
                return;
            }
            // the back key, down and up, to the focused window: the topmost of the top screen that takes keys (a dialog or
            // a focusable pop-up before the activity), whose own handling runs first (an action mode ends, a dialog closes)
            List<View> roots = touchable();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = roots.get(i);
                if (root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        && (((android.view.WindowManager.LayoutParams) root.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
                long down = SystemClock.uptimeMillis();
                root.dispatchKeyEvent(new android.view.KeyEvent(down, down, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
                root.dispatchKeyEvent(new android.view.KeyEvent(down, SystemClock.uptimeMillis(), android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
                return;
            }
        }

        /** A tapped link: a VIEW intent that the system hands to the app's activity for it. */
        void open(String link) throws Exception {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (resolve(intent) == null) {
                System.out.println("no activity of the app opens " + link);
                return;
            }
            start(intent, null, -1);
        }

        /** An intent from outside the app (a share from another app): the system starts the app's activity for it. */
        public void open(Intent intent) throws Exception {
            start(intent, null, -1);
            settle();
        }

        /** A permission request: the person taps Allow (the system grants only what the manifest asks for). */
        void allow(Started requester, int requestCode, Intent request) throws Exception {
            String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            if (names == null) names = new String[0];
            String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> asked = declared == null ? new ArrayList<>() : java.util.Arrays.asList(declared);
            int[] results = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                results[i] = asked.contains(names[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                if (asked.contains(names[i])) shadowOf(app).grantPermissions(names[i]);
            }
            System.out.println("(permission asked: " + String.join(", ", names) + "; Allow)");
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            ReflectionHelpers.callInstanceMethod(Activity.class, requester.activity(), "dispatchActivityResult",
                    ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, requestCode),
                    ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, answer),
                    ClassParameter.from(String.class, "tryapp"));
        }

        /** The files of this machine that the next picker hands back. */
        void pick(String[] paths) {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                File f = new File(path).getAbsoluteFile();
                if (!f.isFile()) {
                    System.out.println("no file " + path);
                    return;
                }
                files.add(f);
            }
            picked = files;
            System.out.println("(the next picker the app opens hands back " + files.size() + (files.size() == 1 ? " file)" : " files)"));
        }

        /** A picker's answer, as a picker app gives it: content URIs (all of them in the clip when it may take several). */
        Intent pickedAnswer(Intent request) {
            Intent picker = Intent.ACTION_CHOOSER.equals(request.getAction()) && request.getParcelableExtra(Intent.EXTRA_INTENT) != null
                    ? request.getParcelableExtra(Intent.EXTRA_INTENT) : request;
            List<File> files = picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) ? picked : picked.subList(0, 1);
            ClipData clip = null;
            for (File f : files) {
                if (clip == null) clip = ClipData.newUri(app.getContentResolver(), f.getName(), PickedFiles.uri(app, f));
                else clip.addItem(app.getContentResolver(), new ClipData.Item(PickedFiles.uri(app, f)));
            }
            Intent answer = new Intent().setData(clip.getItemAt(0).getUri());
            answer.setClipData(clip);
            return answer.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        }

        /** A share from another app: a text, or files of this machine; the share sheet offers the app's targets for it. */
        void share(String what) throws Exception {
            List<Uri> uris = new ArrayList<>();
            java.util.Set<String> types = new java.util.LinkedHashSet<>();
            for (String path : what.split("\\s+")) {
                File f = new File(path).getAbsoluteFile();
                if (!f.isFile()) {
                    uris.clear();
                    break;
                }
                uris.add(PickedFiles.uri(app, f));
                types.add(PickedFiles.type(f));
            }
            Intent send;
            if (uris.isEmpty()) {
                send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, what);
            } else {
                String type = types.iterator().next();
                String kind = type.split("/")[0];
                if (types.size() > 1) type = types.stream().allMatch(t -> t.startsWith(kind + "/")) ? kind + "/*" : "*/*";
                send = uris.size() == 1 ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                        : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
                send.setType(type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            shareSheet = new LinkedHashMap<>();
            for (ResolveInfo r : app.getPackageManager().queryIntentActivities(new Intent(send).setPackage(app.getPackageName()), PackageManager.MATCH_DEFAULT_ONLY)) {
                String name = r.loadLabel(app.getPackageManager()).toString();
                shareSheet.put(name, new Intent(send).setComponent(new ComponentName(r.activityInfo.packageName, r.activityInfo.name)));
            }
            if (shareSheet.isEmpty()) {
                shareSheet = null;
                System.out.println("no share target of the app takes this");
            } else if (shareSheet.size() == 1) {
                click(shareSheet.keySet().iterator().next());
            } else {
                System.out.println("share sheet: " + String.join(" | ", shareSheet.keySet()) + " (click one; back closes it)");
            }
        }

        /** The device's network goes off or comes back: the app's connections, the connectivity it reads and its network callbacks. */
        void network(boolean on) {
            network.set(on);
            android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
            // Robolectric tells the registered callbacks that the network is lost or available; pump() then tells them
            // the capabilities of the network that came back
            shadowOf(cm).setDefaultNetworkActive(on);
            toldNetwork.clear();
        }

        /** The home key: the app goes to the background, its activities paused and stopped, their windows hidden. */
        void home() {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Started s = stack.get(i);
                if (s.activity().isFinishing()) continue;
                if (s.resumed) {
                    s.controller.userLeaving().pause();
                    s.resumed = false;
                }
                if (!s.stopped) {
                    s.controller.stop();
                    s.stopped = true;
                }
                if (s.visible) {
                    s.activity().getWindow().getDecorView().setVisibility(View.INVISIBLE);
                    s.visible = false;
                }
            }
        }

        /** The launcher icon: the app's task comes back as it was left, or its launcher activity starts when it has none. */
        void fromLauncher() throws Exception {
            Started top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (top == null || top.activity().isFinishing()) {
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
                ActivityInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
                start(main.setComponent(new ComponentName(info.packageName, info.name)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null, -1);
                return;
            }
            top.toFront();
        }

        /**
         * The camera pointed at a QR code of the text: the shown camera previews get their surface, as on a device, and the
         * cameras that preview see the code in their frames while the app takes frames (it stops when it has read one), a
         * few at most.
         */
        void scan(String text) throws Exception {
            for (View root : windows()) {
                for (View v : views(root, android.view.SurfaceView.class, new ArrayList<>())) {
                    org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) v).getFakeSurfaceHolder();
                    if (!surfaces.add(holder)) continue;
                    // (Robolectric's holder has no surface)
                    android.view.Surface surface = ReflectionHelpers.callConstructor(android.view.Surface.class);
                    android.view.SurfaceHolder made = (android.view.SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(android.view.SurfaceHolder.class.getClassLoader(),
                            new Class<?>[] {android.view.SurfaceHolder.class}, (proxy, method, args) -> method.getName().equals("getSurface") ? surface : method.invoke(holder, args));
                    for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                        callback.surfaceCreated(made);
                        callback.surfaceChanged(made, android.graphics.PixelFormat.OPAQUE, v.getWidth(), v.getHeight());
                    }
                }
            }
            settle();
            for (int frames = 0; frames < 10; frames++) {
                boolean seen = false;
                for (android.hardware.Camera camera : new ArrayList<>(HostCamera.opened)) {
                    HostCamera shadow = org.robolectric.shadow.api.Shadow.extract(camera);
                    if (shadow.isReleased() || !shadow.isPreviewing()) continue;
                    android.hardware.Camera.Size size = camera.getParameters().getPreviewSize();
                    seen |= shadow.frame(camera, qrFrame(text, size.width, size.height));
                }
                if (!seen) {
                    if (frames == 0) System.out.println("(no camera of the app is taking frames)");
                    return;
                }
                settle();
            }
        }

        /** A camera's preview frame (NV21) of a QR code of the text in its middle, black on white. */
        static byte[] qrFrame(String text, int width, int height) throws com.google.zxing.WriterException {
            int side = Math.min(width, height) / 2;
            com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, side, side);
            byte[] frame = new byte[width * height * 3 / 2];
            java.util.Arrays.fill(frame, 0, width * height, (byte) 235);
            java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
            int left = (width - code.getWidth()) / 2, top = (height - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) if (code.get(x, y)) frame[(top + y) * width + left + x] = 16;
            }
            return frame;
        }

        static List<View> views(View v, Class<?> type, List<View> out) {
            if (type.isInstance(v) && v.isShown()) out.add(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, out);
            }
            return out;
        }

        /** A finger on the fingerprint sensor while the app's biometric prompt is shown: the enrolled one, or another. */
        void finger(boolean enrolled) {
            if (org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() == null) {
                System.out.println("(no fingerprint prompt is shown)");
            } else if (enrolled) {
                org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            } else {
                org.robolectric.shadows.ShadowBiometricPrompt.failCurrentSessionOnce();
                System.out.println("(fingerprint prompt: not recognized, try again)");
            }
        }

        /**
         * The notification shade: lists the app's notifications (newest first; a group's summary stands for its entries),
         * or taps one (its content intent; one that cancels itself goes) or swipes one away (its delete intent). False
         * when only a list was asked for.
         */
        boolean tray(String arg) throws Exception {
            android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
            List<android.service.notification.StatusBarNotification> shown = new ArrayList<>();
            for (android.service.notification.StatusBarNotification n : manager.getActiveNotifications()) {
                if ((n.getNotification().flags & android.app.Notification.FLAG_GROUP_SUMMARY) == 0) shown.add(n);
            }
            shown.sort(java.util.Comparator.comparingLong((android.service.notification.StatusBarNotification n) -> n.getNotification().when)
                    .thenComparingLong(android.service.notification.StatusBarNotification::getPostTime).reversed());
            Matcher m = Pattern.compile("(open|dismiss)\\s+(\\d+)").matcher(arg);
            if (!m.matches()) {
                if (!arg.isEmpty()) System.out.println("tray | tray open <n> | tray dismiss <n>");
                if (arg.isEmpty() && badge >= 0) System.out.println("(the app's icon in the launcher: badge " + badge + ")");
                if (arg.isEmpty() && shown.isEmpty()) System.out.println("(no notifications)");
                for (int i = 0; arg.isEmpty() && i < shown.size(); i++) {
                    Bundle extras = shown.get(i).getNotification().extras;
                    System.out.println((i + 1) + ". " + extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                            + ": " + extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                }
                return false;
            }
            int n = Integer.parseInt(m.group(2));
            if (n < 1 || n > shown.size()) {
                System.out.println("(the shade has " + shown.size() + " notifications)");
                return false;
            }
            android.service.notification.StatusBarNotification chosen = shown.get(n - 1);
            android.app.Notification notification = chosen.getNotification();
            boolean open = m.group(1).equals("open");
            android.app.PendingIntent intent = open ? notification.contentIntent : notification.deleteIntent;
            if (!open || (notification.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(chosen.getTag(), chosen.getId());
            if (intent != null) intent.send();
            else if (open) System.out.println("(the notification opens nothing)");
            return true;
        }

        /** A long press on the text field and Paste: what the app copied goes in at the cursor. */
        void paste(String id) {
            View v = find(id, true);
            if (v == null) v = find(id, false);
            if (!(v instanceof EditText)) {
                System.out.println("no text field is called \"" + id + "\"");
                return;
            }
            if (!app.getSystemService(android.content.ClipboardManager.class).hasPrimaryClip()) {
                System.out.println("(the clipboard is empty)");
                return;
            }
            EditText field = (EditText) v;
            field.requestFocus();
            if (field.getSelectionStart() < 0) field.setSelection(field.length());
            field.onTextContextMenuItem(android.R.id.paste);
        }

        /** The download manager's work: a pending download is fetched into its destination, then DOWNLOAD_COMPLETE is sent. */
        boolean downloads() {
            // a download waits for the network
            if (!network.on) return false;
            DownloadManager manager = app.getSystemService(DownloadManager.class);
            List<Long> pending = new ArrayList<>();
            try (Cursor c = manager.query(new DownloadManager.Query())) {
                for (boolean more = c.moveToFirst(); more; more = c.moveToNext()) {
                    if (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_PENDING) {
                        pending.add(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
                    }
                }
            }
            for (long id : pending) {
                ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
                    request.getRequestHeaders().forEach(h -> c.setRequestProperty(h.first, h.second));
                    if (c.getResponseCode() >= 400) throw new IOException("HTTP " + c.getResponseCode());
                    byte[] body = readAll(c.getInputStream());
                    File target = new File(request.getDestination().getPath());
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        out.write(body);
                    }
                    request.setTotalSize(body.length);
                    request.setBytesSoFar(body.length);
                    request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                } catch (IOException e) {
                    System.out.println("(download " + request.getUri() + " failed: " + e + ")");
                    request.setStatus(DownloadManager.STATUS_FAILED);
                }
                app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
            return !pending.isEmpty();
        }

        void shot(String file) throws Exception {
            if (windows().isEmpty()) {
                System.out.println("nothing on screen");
                return;
            }
            android.util.DisplayMetrics screen = app.getResources().getDisplayMetrics();
            Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
            // a frame is drawn first, as the screen is: a picture that has loaded fades in from the frame that first
            // draws it (Glide's cross-fade, 300 ms), and has when the shot is taken
            draw(new Canvas(bitmap));
            run(400);
            draw(new Canvas(bitmap));
            File f = new File(file).getAbsoluteFile();
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + f + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        }

        /** The top screen's windows, each where the window manager puts it (a dialog in the middle), the screen dimmed behind one that asks for it. */
        void draw(Canvas canvas) {
            canvas.drawColor(Color.WHITE);
            android.graphics.Rect screen = new android.graphics.Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            for (View root : windows()) {
                android.view.WindowManager.LayoutParams lp = root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                        ? (android.view.WindowManager.LayoutParams) root.getLayoutParams() : new android.view.WindowManager.LayoutParams();
                if ((lp.flags & android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
                android.graphics.Rect frame = new android.graphics.Rect();
                int gravity = android.view.Gravity.getAbsoluteGravity(lp.gravity, root.getLayoutDirection());
                android.view.Gravity.apply(gravity, root.getWidth(), root.getHeight(), screen, lp.x, lp.y, frame);
                // and kept inside the display, as the window manager keeps a window
                android.view.Gravity.applyDisplay(gravity, screen, frame);
                int save = canvas.save();
                canvas.translate(frame.left, frame.top);
                root.draw(canvas);
                canvas.restoreToCount(save);
            }
        }

        // ---- the WebView's page loading ----

        /** WebViews asked to load a URL (loadUrl) get the page fetched, as the real WebView would. */
        boolean loadWebViews() {
            boolean changed = false;
            for (View root : allWindows()) {
                for (WebView w : webViews(root, new ArrayList<>())) {
                    String url = ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(w)).getLastLoadedUrl();
                    if (url == null) continue;
                    // taken, so that a later load of the same URL (a retry) loads it again
                    ReflectionHelpers.setField(org.robolectric.shadow.api.Shadow.extract(w), "lastUrl", null);
                    loadedUrls.put(w, url);
                    Map<String, String> headers = ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(w)).getLastAdditionalHttpHeaders();
                    navigate(w, url, "GET", null, headers, false, false);
                    changed = true;
                }
            }
            return changed;
        }

        List<WebView> webViews(View v, List<WebView> out) {
            if (v instanceof WebView) out.add((WebView) v);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) webViews(g.getChildAt(i), out);
            }
            return out;
        }

        /**
         * Loads a URL in a WebView: each URL reached by a link or a redirect is first offered to the client's
         * shouldOverrideUrlLoading; http(s) pages are fetched, with the client told when loading starts and ends.
         */
        void navigate(WebView w, String url, String method, String body, Map<String, String> headers, boolean byLink, boolean redirect) {
            WebViewClient client = ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(w)).getWebViewClient();
            if (client == null) client = new WebViewClient();
            for (int hops = 0; hops < 10; hops++) {
                Uri uri = Uri.parse(url);
                PageRequest request = new PageRequest(uri, method, headers, byLink || redirect, redirect);
                if ((byLink || redirect) && client.shouldOverrideUrlLoading(w, request)) {
                    return;
                }
                String scheme = uri.getScheme() == null ? "" : uri.getScheme();
                if (!scheme.equals("http") && !scheme.equals("https")) {
                    client.onReceivedError(w, request, new Error(WebViewClient.ERROR_UNSUPPORTED_SCHEME, "net::ERR_UNKNOWN_URL_SCHEME"));
                    return;
                }
                client.onPageStarted(w, url, null);
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection(network.proxy());
                    c.setRequestProperty("Connection", "close"); // a kept-alive one, dropped by `network off`, is retried past the relay
                    c.setInstanceFollowRedirects(false);
                    c.setConnectTimeout(10_000);
                    c.setReadTimeout(30_000);
                    c.setRequestMethod(method);
                    if (headers != null) headers.forEach(c::setRequestProperty);
                    String cookie = CookieManager.getInstance().getCookie(url);
                    if (cookie != null) c.setRequestProperty("Cookie", cookie);
                    if (body != null) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    int status = c.getResponseCode();
                    List<String> setCookies = c.getHeaderFields().get("Set-Cookie");
                    if (setCookies != null) for (String sc : setCookies) CookieManager.getInstance().setCookie(url, sc);
                    InputStream stream = status >= 400 ? c.getErrorStream() : c.getInputStream();
                    String html = stream == null ? "" : new String(readAll(stream), StandardCharsets.UTF_8);
                    String location = c.getHeaderField("Location");
                    if (status >= 300 && status < 400 && location != null) {
                        url = location.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*") ? location : new URL(new URL(url), location).toString();
                        method = "GET";
                        body = null;
                        redirect = true;
                        byLink = false;
                        continue;
                    }
                    pages.put(w, Page.parse(url, html));
                    pages.get(w).runScripts(this, w);
                    if (status >= 400) {
                        client.onReceivedHttpError(w, request, new WebResourceResponse("text/html", "utf-8", status,
                                c.getResponseMessage() == null ? "Error" : c.getResponseMessage(), new HashMap<>(), null));
                    }
                    client.onPageFinished(w, url);
                } catch (IOException e) {
                    // (with the device's network off, the WebView's error is that it has none)
                    client.onReceivedError(w, request, network.on ? new Error(WebViewClient.ERROR_CONNECT, String.valueOf(e))
                            : new Error(WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_INTERNET_DISCONNECTED"));
                    client.onPageFinished(w, url);
                }
                return;
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            in.close();
            return out.toByteArray();
        }
    }

    /** A fetched page: its title, links and form fields, as far as a person at the keyboard needs them. */
    static final class Page {
        final String url;
        String title = "";
        final List<String[]> links = new ArrayList<>(); // text, href
        final List<String[]> texts = new ArrayList<>(); // headings and paragraphs
        final List<Form> forms = new ArrayList<>();

        static final class Form {
            String action;
            String method;
            final Map<String, String> values = new LinkedHashMap<>();
            final Map<String, String> ids = new LinkedHashMap<>(); // id -> name
            final List<String[]> buttons = new ArrayList<>(); // id, text
        }

        Page(String url) {
            this.url = url;
        }

        private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        private static final Pattern LINK = Pattern.compile("<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        private static final Pattern TEXT = Pattern.compile("<(h[1-6]|p)(\\s[^>]*)?>(.*?)</\\1>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        private static final Pattern FORM = Pattern.compile("<form([^>]*)>(.*?)</form>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        private static final Pattern INPUT = Pattern.compile("<input([^>]*)>", Pattern.CASE_INSENSITIVE);
        private static final Pattern BUTTON = Pattern.compile("<button([^>]*)>(.*?)</button>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

        static Page parse(String url, String html) {
            Page p = new Page(url);
            p.html = html;
            Matcher m = TITLE.matcher(html);
            if (m.find()) p.title = plain(m.group(1));
            m = TEXT.matcher(html);
            while (m.find()) p.texts.add(new String[] {m.group(1), plain(m.group(3))});
            m = LINK.matcher(html);
            while (m.find()) p.links.add(new String[] {plain(m.group(2)), unescape(m.group(1))});
            m = FORM.matcher(html);
            while (m.find()) {
                Form f = new Form();
                f.action = attr(m.group(1), "action");
                f.method = attr(m.group(1), "method");
                Matcher i = INPUT.matcher(m.group(2));
                while (i.find()) {
                    String name = attr(i.group(1), "name");
                    if (name == null) continue;
                    String value = attr(i.group(1), "value");
                    f.values.put(name, value == null ? "" : value);
                    String id = attr(i.group(1), "id");
                    f.ids.put(id == null ? name : id, name);
                }
                Matcher bt = BUTTON.matcher(m.group(2));
                while (bt.find()) f.buttons.add(new String[] {attr(bt.group(1), "id"), plain(bt.group(2))});
                p.forms.add(f);
            }
            return p;
        }

        static String attr(String tag, String name) {
            Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(tag);
            return m.find() ? unescape(m.group(1)) : null;
        }

        static String plain(String html) {
            return unescape(html.replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim());
        }

        static String unescape(String s) {
            return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        }

        void describe(String pad, StringBuilder b) {
            b.append(pad).append("page ").append(url).append(title.isEmpty() ? "" : " \"" + title + "\"").append('\n');
            for (String[] t : texts) b.append(pad).append("  ").append(t[0]).append(" \"").append(t[1]).append("\"\n");
            for (Form f : forms) {
                for (Map.Entry<String, String> e : f.ids.entrySet()) {
                    String value = f.values.get(e.getValue());
                    b.append(pad).append("  input #").append(e.getKey()).append(value.isEmpty() ? "" : " \"" + value + "\"").append('\n');
                }
                for (String[] bt : f.buttons) {
                    b.append(pad).append("  button").append(bt[0] == null ? "" : " #" + bt[0]).append(" \"").append(bt[1]).append("\"\n");
                }
            }
            for (String[] l : links) b.append(pad).append("  link \"").append(l[0]).append("\" -> ").append(l[1]).append('\n');
            // the buttons outside a form that a script handles
            for (Matcher c = CLICKABLE.matcher(html); c.find(); ) {
                if (c.group(1).equalsIgnoreCase("button") && attr(c.group(2) == null ? "" : c.group(2), "onclick") != null) {
                    String id = attr(c.group(2), "id");
                    b.append(pad).append("  button").append(id == null ? "" : " #" + id).append(" \"").append(plain(c.group(3))).append("\" (script)\n");
                }
            }
        }

        boolean type(String id, String text) {
            for (Form f : forms) {
                String name = f.ids.get(id);
                if (name == null && f.values.containsKey(id)) name = id;
                if (name != null) {
                    f.values.put(name, text);
                    return true;
                }
            }
            return false;
        }

        boolean click(Host host, WebView w, String what) {
            if (clickScript(host, w, what)) return true;
            for (String[] l : links) {
                if (l[0].equalsIgnoreCase(what) || l[1].equals(what)) {
                    host.navigate(w, resolve(l[1]), "GET", null, null, true, false);
                    return true;
                }
            }
            for (Form f : forms) {
                for (String[] bt : f.buttons) {
                    if (what.equals(bt[0]) || what.equalsIgnoreCase(bt[1])) {
                        submit(host, w, f);
                        return true;
                    }
                }
            }
            return false;
        }

        // ---- the page's scripts (Rhino), as a WebView with JavaScript on runs them ----

        private static final Pattern SCRIPT = Pattern.compile("<script([^>]*)>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        private static final Pattern CLICKABLE = Pattern.compile("<(a|button)(\\s[^>]*)?>(.*?)</\\1>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)\\s*=\\s*\"([^\"]*)\"");

        /** What a page's scripts find around them: window, document (getElementById, events), location, console and timers. */
        private static final String PRELUDE = """
                var window = this, self = this, document = { title: __host.title, readyState: 'loading' }, location = {};
                (function (host) {
                  function events(target) {
                    target.addEventListener = function (type, f) { var on = this.__on || (this.__on = {}); (on[type] || (on[type] = [])).push(f); };
                    target.removeEventListener = function (type, f) { var l = this.__on && this.__on[type] || []; if (l.indexOf(f) >= 0) l.splice(l.indexOf(f), 1); };
                    target.dispatchEvent = function (event) {
                      event.target = event.target || this;
                      event.currentTarget = this;
                      event.preventDefault = function () { event.defaultPrevented = true; };
                      event.stopPropagation = function () {};
                      var handler = this['on' + event.type];
                      if (typeof handler === 'function' && handler.call(this, event) === false) event.defaultPrevented = true;
                      var l = (this.__on && this.__on[event.type] || []).slice();
                      for (var i = 0; i < l.length; i++) l[i].call(this, event);
                      return !event.defaultPrevented;
                    };
                    return target;
                  }
                  function element(found) {
                    if (!found) return null;
                    var e = events(JSON.parse(found));
                    e.getAttribute = function (name) { return name in e.attributes ? e.attributes[name] : null; };
                    e.click = function () { return e.dispatchEvent({ type: 'click' }); };
                    return e;
                  }
                  var elements = {};
                  events(window);
                  events(document);
                  document.getElementById = function (id) { return id in elements ? elements[id] : (elements[id] = element(host.element(String(id)))); };
                  Object.defineProperty(location, 'href', { get: function () { return host.url; }, set: function (url) { host.go(String(url)); } });
                  location.assign = function (url) { host.go(String(url)); };
                  location.toString = function () { return host.url; };
                  var log = function () { host.log(Array.prototype.slice.call(arguments).join(' ')); };
                  window.console = { log: log, info: log, warn: log, error: log, debug: log };
                  window.setTimeout = function (f, millis) { return host.timeout(f, millis || 0); };
                  window.clearTimeout = function (id) { host.cancel(id); };
                  window.__loaded = function () {
                    document.readyState = 'complete';
                    document.dispatchEvent({ type: 'DOMContentLoaded' });
                    window.dispatchEvent({ type: 'load' });
                  };
                  // a click on a link or button: its inline handler (onclick) and the ones the page's script set; true when prevented
                  window.__click = function (attributes) {
                    var e = attributes.id && document.getElementById(attributes.id) || element(JSON.stringify({ attributes: attributes }));
                    if (attributes.onclick && !e.__inline) {
                      e.__inline = true;
                      var inline = new Function('event', attributes.onclick);
                      var own = e.onclick;
                      e.onclick = function (event) { var r = inline.call(this, event); return own ? own.call(this, event) : r; };
                    }
                    return !e.dispatchEvent({ type: 'click' });
                  };
                })(__host);
                delete this.__host;
                """;

        /** The page's script engine: its global object (window), made at the first script; the page's HTML. */
        org.mozilla.javascript.ScriptableObject window;
        String html = "";
        final Handler timers = new Handler(Looper.getMainLooper());

        /** Runs the page's own scripts in order (inline, or fetched from their src), then its load listeners, as a WebView does while loading. */
        void runScripts(Host host, WebView w) {
            if (!w.getSettings().getJavaScriptEnabled()) return;
            Matcher m = SCRIPT.matcher(html);
            boolean any = false;
            while (m.find()) {
                String src = attr(m.group(1), "src"), code = m.group(2);
                try {
                    if (src != null) code = new String(Host.readAll(new URL(resolve(src)).openConnection(host.network.proxy()).getInputStream()), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    System.out.println("(page script " + src + " not loaded: " + e + ")");
                    continue;
                }
                evaluate(host, w, code);
                any = true;
            }
            if (any) evaluate(host, w, "__loaded()");
        }

        /** Evaluates a script in the page; its result as JSON, as evaluateJavascript hands it back. */
        String evaluate(Host host, WebView w, String script) {
            org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
            try {
                cx.setOptimizationLevel(-1);
                cx.setLanguageVersion(org.mozilla.javascript.Context.VERSION_ES6);
                cx.getWrapFactory().setJavaPrimitiveWrap(false);
                if (window == null) window = engine(cx, host, w);
                Object result = cx.evaluateString(window, script, url, 1, null);
                Object json = org.mozilla.javascript.NativeJSON.stringify(cx, window, result, null, null);
                return json instanceof CharSequence ? json.toString() : "null";
            } catch (RuntimeException e) {
                // (as in a WebView, an error of the page's script, or of the app's object it called, ends that script only)
                System.out.println("(page script error: " + (e instanceof org.mozilla.javascript.RhinoException ? e.getMessage() : e.toString()) + ")");
                return "null";
            } finally {
                org.mozilla.javascript.Context.exit();
            }
        }

        /** The page's global object: the standard objects, the app's objects (addJavascriptInterface) under their names, and PRELUDE. */
        org.mozilla.javascript.ScriptableObject engine(org.mozilla.javascript.Context cx, Host host, WebView w) {
            org.mozilla.javascript.ScriptableObject global = cx.initSafeStandardObjects();
            Map<String, Object> added = ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(w), "javascriptInterfaces");
            for (Map.Entry<String, Object> e : added.entrySet()) {
                org.mozilla.javascript.Scriptable object = cx.newObject(global);
                for (java.lang.reflect.Method method : e.getValue().getClass().getMethods()) {
                    // only the methods marked for JavaScript, their arguments converted as a WebView does
                    if (!method.isAnnotationPresent(android.webkit.JavascriptInterface.class)) continue;
                    function(object, method.getName(), args -> {
                        Object[] params = new Object[method.getParameterCount()];
                        for (int i = 0; i < params.length; i++) {
                            params[i] = org.mozilla.javascript.Context.jsToJava(i < args.length ? args[i] : org.mozilla.javascript.Undefined.instance, method.getParameterTypes()[i]);
                        }
                        try {
                            method.setAccessible(true);
                            return method.invoke(e.getValue(), params);
                        } catch (ReflectiveOperationException x) {
                            throw org.mozilla.javascript.Context.throwAsScriptRuntimeEx(x);
                        }
                    });
                }
                global.put(e.getKey(), global, object);
            }
            org.mozilla.javascript.Scriptable hostObject = cx.newObject(global);
            hostObject.put("url", hostObject, url);
            hostObject.put("title", hostObject, title);
            function(hostObject, "log", args -> {
                System.out.println("(page console) " + org.mozilla.javascript.Context.toString(args[0]));
                return null;
            });
            function(hostObject, "go", args -> {
                String to = resolve(org.mozilla.javascript.Context.toString(args[0]));
                timers.post(() -> host.navigate(w, to, "GET", null, null, true, false));
                return null;
            });
            function(hostObject, "timeout", args -> {
                Object token = new Object();
                org.mozilla.javascript.Function f = (org.mozilla.javascript.Function) args[0];
                timers.postAtTime(() -> call(host, w, f), token, SystemClock.uptimeMillis() + (long) org.mozilla.javascript.Context.toNumber(args[1]));
                return new org.mozilla.javascript.NativeJavaObject(global, token, Object.class);
            });
            function(hostObject, "cancel", args -> {
                if (args[0] instanceof org.mozilla.javascript.Wrapper) timers.removeCallbacksAndMessages(((org.mozilla.javascript.Wrapper) args[0]).unwrap());
                return null;
            });
            function(hostObject, "element", args -> element(org.mozilla.javascript.Context.toString(args[0])));
            global.put("__host", global, hostObject);
            cx.evaluateString(global, PRELUDE, "tryapp", 1, null);
            return global;
        }

        static void function(org.mozilla.javascript.Scriptable object, String name, java.util.function.Function<Object[], Object> body) {
            object.put(name, object, new org.mozilla.javascript.LambdaFunction(object, name, 0,
                    (cx, scope, self, args) -> org.mozilla.javascript.Context.javaToJS(body.apply(args), scope)));
        }

        /** A timer's function, run in the page. */
        void call(Host host, WebView w, org.mozilla.javascript.Function f) {
            org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
            try {
                cx.setOptimizationLevel(-1);
                cx.getWrapFactory().setJavaPrimitiveWrap(false);
                f.call(cx, window, window, new Object[0]);
            } catch (RuntimeException e) {
                System.out.println("(page script error: " + (e instanceof org.mozilla.javascript.RhinoException ? e.getMessage() : e.toString()) + ")");
            } finally {
                org.mozilla.javascript.Context.exit();
            }
        }

        /** The element of the page's HTML with the id, as JSON (tag name, attributes, text), or null. */
        String element(String id) {
            Matcher m = Pattern.compile("<(\\w+)(\\s[^>]*\\bid=\"" + Pattern.quote(id) + "\"[^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
            if (!m.find()) return null;
            com.google.gson.JsonObject e = new com.google.gson.JsonObject();
            e.addProperty("tagName", m.group(1).toUpperCase(java.util.Locale.ROOT));
            e.addProperty("id", id);
            e.add("attributes", attributes(m.group(2)));
            int end = html.toLowerCase(java.util.Locale.ROOT).indexOf("</" + m.group(1).toLowerCase(java.util.Locale.ROOT) + ">", m.end());
            e.addProperty("textContent", end < 0 ? "" : plain(html.substring(m.end(), end)));
            return e.toString();
        }

        static com.google.gson.JsonObject attributes(String tag) {
            com.google.gson.JsonObject attributes = new com.google.gson.JsonObject();
            Matcher a = ATTRIBUTE.matcher(tag == null ? "" : tag);
            while (a.find()) attributes.addProperty(a.group(1).toLowerCase(java.util.Locale.ROOT), unescape(a.group(2)));
            return attributes;
        }

        /**
         * A click on a link or button of the page that has a script handler: the page's script runs it; true when it prevented
         * what the link or button does, or the link is a script (javascript:); false when the link or button does that next.
         */
        boolean clickScript(Host host, WebView w, String what) {
            if (!w.getSettings().getJavaScriptEnabled()) return false;
            Matcher c = CLICKABLE.matcher(html);
            while (c.find()) {
                com.google.gson.JsonObject a = attributes(c.group(2));
                if (!what.equalsIgnoreCase(plain(c.group(3))) && !(a.has("id") && what.equals(a.get("id").getAsString()))) continue;
                String href = a.has("href") ? a.get("href").getAsString() : null;
                if (window == null && !a.has("onclick") && (href == null || !href.startsWith("javascript:"))) return false;
                if ("true".equals(evaluate(host, w, "__click(" + a + ")"))) return true;
                if (href != null && href.startsWith("javascript:")) {
                    evaluate(host, w, Uri.decode(href.substring("javascript:".length())));
                    return true;
                }
                // a button outside a form, or a link to the page itself: nothing more happens
                return "button".equalsIgnoreCase(c.group(1)) ? forms.stream().noneMatch(f -> f.buttons.stream().anyMatch(b -> what.equalsIgnoreCase(b[1]) || what.equals(b[0])))
                        : href == null || href.equals("#");
            }
            return false;
        }

        void submit(Host host, WebView w, Form f) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> e : f.values.entrySet()) {
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            }
            String action = resolve(f.action == null ? url : f.action);
            if ("post".equalsIgnoreCase(f.method)) {
                host.navigate(w, action, "POST", body.toString(), null, false, false);
            } else {
                host.navigate(w, action + (action.contains("?") ? "&" : "?") + body, "GET", null, null, true, false);
            }
        }

        String resolve(String href) {
            if (href.contains(":") && !href.startsWith("/")) return href;
            try {
                return new URL(new URL(url), href).toString();
            } catch (IOException e) {
                return href;
            }
        }
    }

    /**
     * The files of this machine as a picker or another app hands them to the app: content URIs, with the name, size and
     * type that the app asks the content resolver for, and their content.
     */
    public static final class PickedFiles extends android.content.ContentProvider {
        static final String AUTHORITY = "tryapp.files";

        static Uri uri(Application app, File f) {
            if (ShadowContentResolver.getProvider(Uri.parse("content://" + AUTHORITY)) == null) {
                Robolectric.buildContentProvider(PickedFiles.class).create(AUTHORITY);
            }
            return new Uri.Builder().scheme("content").authority(AUTHORITY).path(f.getAbsolutePath()).build();
        }

        static String type(File f) {
            String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
            return type == null ? "application/octet-stream" : type;
        }

        @Override public boolean onCreate() { return true; }

        @Override public String getType(Uri uri) { return type(new File(uri.getPath())); }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            File f = new File(uri.getPath());
            String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = OpenableColumns.DISPLAY_NAME.equals(columns[i]) ? f.getName() : OpenableColumns.SIZE.equals(columns[i]) ? f.length()
                        : "mime_type".equals(columns[i]) ? type(f) : null;
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /** The request a WebView hands to its client. */
    static final class PageRequest implements WebResourceRequest {
        private final Uri url;
        private final String method;
        private final Map<String, String> headers;
        private final boolean gesture;
        private final boolean redirect;

        PageRequest(Uri url, String method, Map<String, String> headers, boolean gesture, boolean redirect) {
            this.url = url;
            this.method = method;
            this.headers = headers == null ? new HashMap<>() : headers;
            this.gesture = gesture;
            this.redirect = redirect;
        }

        @Override public Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return redirect; }
        @Override public boolean hasGesture() { return gesture; }
        @Override public String getMethod() { return method; }
        @Override public Map<String, String> getRequestHeaders() { return headers; }
    }

    /** A load error as a WebView reports it. */
    static final class Error extends WebResourceError {
        private final int code;
        private final String description;

        Error(int code, String description) {
            this.code = code;
            this.description = description;
        }

        @Override public int getErrorCode() { return code; }
        @Override public CharSequence getDescription() { return description; }
    }

    /**
     * The device's network. Every connection that this process opens (the app's REST calls, pages, pictures and chat
     * socket; the stand-in backend only accepts) goes through this relay, a SOCKS server of its own that the JVM's
     * default ProxySelector names. When the network goes off, the open connections drop (reset) and new ones fail
     * ("Network unreachable") until it is on again; the stand-in backend goes on serving others (a second user).
     */
    static final class DeviceNetwork extends java.net.ProxySelector {
        final java.net.ServerSocket relay;
        final java.util.Set<java.net.Socket> open = java.util.concurrent.ConcurrentHashMap.newKeySet();
        volatile boolean on = true;

        private DeviceNetwork() throws IOException {
            relay = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (!relay.isClosed()) {
                    try {
                        java.net.Socket s = relay.accept();
                        Thread t = new Thread(() -> connect(s), "device-network");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "device-network");
            accept.setDaemon(true);
            accept.start();
        }

        /** The network of this process, on (the JVM's default ProxySelector from then on). */
        static synchronized DeviceNetwork install() {
            if (!(java.net.ProxySelector.getDefault() instanceof DeviceNetwork)) {
                try {
                    java.net.ProxySelector.setDefault(new DeviceNetwork());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            DeviceNetwork network = (DeviceNetwork) java.net.ProxySelector.getDefault();
            network.set(true);
            return network;
        }

        void set(boolean on) {
            this.on = on;
            if (on) return;
            // every connection reset (SO_LINGER 0) before any is closed: a relay thread that sees one end go closes the other,
            // which would else say goodbye (FIN) where a lost network says nothing
            for (java.net.Socket s : open) {
                try {
                    s.setSoLinger(true, 0);
                } catch (IOException e) {
                    // closed already
                }
            }
            for (java.net.Socket s : open) close(s);
        }

        @Override
        public List<java.net.Proxy> select(java.net.URI uri) {
            // a socket's connection (an HTTP client's own choice of proxy is direct, then its socket connects here)
            return List.of("socket".equals(uri.getScheme()) ? proxy() : java.net.Proxy.NO_PROXY);
        }

        /** The relay as a proxy, for a connection that would not ask the ProxySelector for its socket (HttpURLConnection's, the WebView's). */
        java.net.Proxy proxy() {
            return new java.net.Proxy(java.net.Proxy.Type.SOCKS, relay.getLocalSocketAddress());
        }

        @Override
        public void connectFailed(java.net.URI uri, java.net.SocketAddress address, IOException e) {
        }

        /** A connection asked for (SOCKS 5, CONNECT): made and relayed while the network is on, refused while it is off. */
        void connect(java.net.Socket app) {
            try {
                java.io.DataInputStream in = new java.io.DataInputStream(app.getInputStream());
                OutputStream out = app.getOutputStream();
                in.readUnsignedByte();
                in.skipNBytes(in.readUnsignedByte());
                out.write(new byte[] {5, 0});
                in.readNBytes(3);
                int type = in.readUnsignedByte();
                java.net.InetAddress address = type == 3 ? java.net.InetAddress.getByName(new String(in.readNBytes(in.readUnsignedByte()), StandardCharsets.ISO_8859_1))
                        : java.net.InetAddress.getByAddress(in.readNBytes(type == 4 ? 16 : 4));
                int port = in.readUnsignedShort();
                java.net.Socket far = new java.net.Socket(java.net.Proxy.NO_PROXY);
                try {
                    if (!on) throw new java.net.NoRouteToHostException();
                    far.connect(new java.net.InetSocketAddress(address, port), 10_000);
                } catch (IOException e) {
                    far.close();
                    // 3: network unreachable, 5: connection refused
                    out.write(new byte[] {5, (byte) (on ? 5 : 3), 0, 1, 0, 0, 0, 0, 0, 0});
                    close(app);
                    return;
                }
                open.add(app);
                open.add(far);
                out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                if (!on) close(app);
                Thread back = new Thread(() -> pipe(far, app), "device-network");
                back.setDaemon(true);
                back.start();
                pipe(app, far);
            } catch (IOException e) {
                close(app);
            }
        }

        void pipe(java.net.Socket from, java.net.Socket to) {
            byte[] buf = new byte[16384];
            try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
                for (int n; (n = in.read(buf)) >= 0; ) {
                    out.write(buf, 0, n);
                    out.flush();
                }
            } catch (IOException e) {
                // dropped
            } finally {
                close(from);
                close(to);
            }
        }

        /** Drops a connection as a lost network does: reset, not a goodbye. */
        void close(java.net.Socket s) {
            open.remove(s);
            try {
                if (!s.isClosed()) s.setSoLinger(true, 0);
                s.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    /**
     * Binds the app's own services as a device does: the service is created once (shared with startService), and
     * the binder of its onBind reaches the connection on the main thread. Other intents stay with Robolectric.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class HostContext extends ShadowContextImpl {
        public static Host host;
        static final Map<ServiceConnection, Service> bound = new WeakHashMap<>();

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            Host h = host;
            Service service = h == null ? null : h.service(intent);
            if (service == null) return super.bindService(intent, connection, flags);
            IBinder binder = service.onBind(intent);
            ComponentName name = new ComponentName(service, service.getClass());
            bound.put(connection, service);
            new Handler(Looper.getMainLooper()).post(() -> connection.onServiceConnected(name, binder));
            return true;
        }

        /**
         * A device tells no connection that it was disconnected when the app unbinds it, and destroys a service that
         * the app didn't start once its last connection is gone.
         */
        @Implementation
        @Override
        protected void unbindService(ServiceConnection connection) {
            Service service = bound.remove(connection);
            if (service == null) {
                super.unbindService(connection);
            } else if (!bound.containsValue(service) && host != null && !host.started.contains(service)) {
                service.onUnbind(null);
                service.onDestroy();
                host.services.values().remove(service);
            }
        }
    }

    /**
     * The download manager's answers as on a device: an enqueued download is pending at once, and a query gives a
     * full cursor (Robolectric's has no isAfterLast and few columns). Host.downloads() does the downloading.
     */
    @Implements(DownloadManager.class)
    public static class HostDownloadManager extends ShadowDownloadManager {
        static final String[] COLUMNS = {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_URI,
                DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_TITLE, DownloadManager.COLUMN_MEDIA_TYPE,
                DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR,
                DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP};

        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            long id = super.enqueue(request);
            shadowOf(request).setStatus(DownloadManager.STATUS_PENDING);
            return id;
        }

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            MatrixCursor rows = new MatrixCursor(COLUMNS);
            try (Cursor c = super.query(query)) {
                for (boolean more = c.moveToFirst(); more; more = c.moveToNext()) {
                    long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
                    ShadowRequest r = shadowOf(getRequest(id));
                    // the local URI as the download manager gives it: the file's URI, encoded (a destination may hold a space)
                    String local = Uri.fromFile(new File(r.getDestination().getPath())).toString();
                    rows.addRow(new Object[] {id, r.getStatus(), String.valueOf(r.getUri()), local,
                            r.getTitle(), r.getMimeType(), r.getTotalSize(), r.getBytesSoFar(), 0, System.currentTimeMillis()});
                }
            }
            return rows;
        }
    }

    /** A device's microphone, for one AudioRecord: a quiet tone, delivered at the rate the app asked for and in real time. */
    static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        final AudioRecord record;
        long start = -1;
        long frames;

        Microphone(AudioRecord record) {
            this.record = record;
        }

        @Override
        public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
            int channels = record.getChannelCount(), rate = record.getSampleRate();
            if (start < 0) start = System.nanoTime();
            // a read returns when the microphone has taken in that many samples
            long wait = start + (frames + size / channels) * 1_000_000_000L / rate - System.nanoTime();
            try {
                if (wait > 0) TimeUnit.NANOSECONDS.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            for (int i = 0; i < size; i++) data[offset + i] = (short) (800 * Math.sin(2 * Math.PI * 440 * (frames + i / channels) / rate));
            frames += size / channels;
            return size;
        }
    }

    /**
     * A list's Filter filters on a thread of its own and hands the results to the main thread, as on a device:
     * Robolectric's ShadowFilter filters on the caller's (main) thread, where a filter that waits for an answer that
     * comes on the main thread (the mention suggestions) waits for ever. This shadow leaves Filter's own code to run.
     */
    @Implements(android.widget.Filter.class)
    public static class HostFilter {
    }

    /** The device's cameras: Robolectric's, and the ones the app opened, so that the scan command can show them a code. */
    @Implements(android.hardware.Camera.class)
    public static class HostCamera extends org.robolectric.shadows.ShadowCamera {
        static final java.util.Set<android.hardware.Camera> opened = java.util.Collections.newSetFromMap(new WeakHashMap<>());

        @Implementation
        protected static android.hardware.Camera open(int id) {
            android.hardware.Camera camera = org.robolectric.shadows.ShadowCamera.open(id);
            opened.add(camera);
            return camera;
        }

        @Implementation
        protected static android.hardware.Camera open() {
            return open(0);
        }

        /** Whether the preview callback is for the next frame only. */
        private boolean oneShot;

        @Implementation
        @Override
        protected void setOneShotPreviewCallback(android.hardware.Camera.PreviewCallback callback) {
            super.setOneShotPreviewCallback(callback);
            oneShot = true;
        }

        @Implementation
        @Override
        protected void setPreviewCallback(android.hardware.Camera.PreviewCallback callback) {
            super.setPreviewCallback(callback);
            oneShot = false;
        }

        /** A preview frame: the preview callback gets it (a one-shot callback only this one); false when none takes it. */
        boolean frame(android.hardware.Camera camera, byte[] data) {
            android.hardware.Camera.PreviewCallback callback = ReflectionHelpers.getField(this, "previewCallback");
            if (callback == null) return false;
            if (oneShot) setPreviewCallback(null);
            callback.onPreviewFrame(data, camera);
            return true;
        }
    }

    /** A WebView whose evaluateJavascript runs the script in the page it shows (TryApp.Page), later on the main thread, as a WebView does. */
    @Implements(WebView.class)
    public static class HostWebView extends ShadowWebView {
        @RealObject
        private WebView self;

        @Implementation
        @Override
        protected void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            new Handler(Looper.getMainLooper()).post(() -> {
                Page page = HostContext.host == null ? null : HostContext.host.pages.get(self);
                String result = page == null ? "null" : page.evaluate(HostContext.host, self, script);
                if (callback != null) callback.onReceiveValue(result);
            });
        }
    }

    /** Notes finishAffinity(), which on a device closes the activities below as well. */
    @Implements(Activity.class)
    public static class HostActivity extends ShadowActivity {
        static final java.util.Set<Activity> affinityFinished = java.util.Collections.newSetFromMap(new WeakHashMap<>());

        @RealObject
        private Activity self;

        @Implementation
        @Override
        protected void finishAffinity() {
            super.finishAffinity();
            affinityFinished.add(self);
        }
    }

    /**
     * The account manager as on a device, for adding an account and getting a token: it binds the app's
     * authenticator service (the one with the action android.accounts.AccountAuthenticator), calls it, starts the
     * activity it answers with (KEY_INTENT) and answers the caller when that activity reports its result.
     * Everything else (accounts, user data) stays with Robolectric's account manager.
     */
    @Implements(AccountManager.class)
    public static class HostAccountManager extends ShadowAccountManager {

        @Implementation
        @Override
        protected AccountManagerFuture<Bundle> addAccount(String accountType, String authTokenType, String[] requiredFeatures,
                Bundle addAccountOptions, Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
            Call call = new Call(activity, callback, handler);
            call.run(a -> a.addAccount(call, accountType, authTokenType, requiredFeatures,
                    addAccountOptions == null ? new Bundle() : addAccountOptions));
            return call;
        }

        @Implementation
        @Override
        protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options, Activity activity,
                AccountManagerCallback<Bundle> callback, Handler handler) {
            Call call = new Call(activity, callback, handler);
            call.run(a -> a.getAuthToken(call, account, authTokenType, options == null ? new Bundle() : options));
            return call;
        }

        interface AuthenticatorCall {
            void call(IAccountAuthenticator authenticator) throws Exception;
        }

        /** One request to the authenticator: its response channel and the caller's future. */
        static final class Call extends IAccountAuthenticatorResponse.Stub implements AccountManagerFuture<Bundle> {
            private final Activity activity;
            private final AccountManagerCallback<Bundle> callback;
            private final Handler handler;
            private final CountDownLatch done = new CountDownLatch(1);
            private Bundle result;
            private Exception error;
            private boolean canceled;

            Call(Activity activity, AccountManagerCallback<Bundle> callback, Handler handler) {
                this.activity = activity;
                this.callback = callback;
                this.handler = handler == null ? new Handler(Looper.getMainLooper()) : handler;
            }

            void run(AuthenticatorCall body) {
                try {
                    Application app = RuntimeEnvironment.getApplication();
                    Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
                    List<ResolveInfo> found = app.getPackageManager().queryIntentServices(bind, 0);
                    if (found.isEmpty()) throw new AuthenticatorException("no account authenticator in the manifest");
                    ServiceInfo info = found.get(0).serviceInfo;
                    bind.setComponent(new ComponentName(info.packageName, info.name));
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.name);
                    Service service = Robolectric.buildService(cls, bind).create().get();
                    IBinder binder = service.onBind(bind);
                    body.call(IAccountAuthenticator.Stub.asInterface(binder));
                } catch (Exception e) {
                    finish(null, e);
                }
            }

            @Override
            public void onResult(Bundle bundle) {
                Intent intent = bundle == null ? null : bundle.getParcelable(AccountManager.KEY_INTENT);
                if (intent != null && activity != null) {
                    // the authenticator's own screen; it answers through this response when it finishes
                    activity.startActivity(intent);
                    return;
                }
                finish(bundle, null);
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int code, String message) {
                finish(null, code == AccountManager.ERROR_CODE_CANCELED
                        ? new OperationCanceledException(message) : new AuthenticatorException(message));
            }

            private void finish(Bundle bundle, Exception e) {
                if (done.getCount() == 0) return;
                result = bundle;
                error = e;
                done.countDown();
                if (callback != null) handler.post(() -> callback.run(this));
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                canceled = true;
                finish(null, new OperationCanceledException());
                return true;
            }

            @Override public boolean isCancelled() { return canceled; }
            @Override public boolean isDone() { return done.getCount() == 0; }

            @Override
            public Bundle getResult() throws OperationCanceledException, IOException, AuthenticatorException {
                return getResult(1, TimeUnit.DAYS);
            }

            @Override
            public Bundle getResult(long timeout, TimeUnit unit) throws OperationCanceledException, IOException, AuthenticatorException {
                try {
                    if (!done.await(timeout, unit)) throw new OperationCanceledException("timed out");
                } catch (InterruptedException e) {
                    throw new OperationCanceledException(e);
                }
                if (error instanceof OperationCanceledException) throw (OperationCanceledException) error;
                if (error instanceof IOException) throw (IOException) error;
                if (error instanceof AuthenticatorException) throw (AuthenticatorException) error;
                if (error != null) throw new AuthenticatorException(error);
                return result;
            }
        }
    }
}
