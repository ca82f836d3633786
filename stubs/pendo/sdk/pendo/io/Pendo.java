/*
 * Stand-in for sdk.pendo.io.Pendo (Pendo's Android SDK, served only from Pendo's own repository).
 * The analytics service is not rebuilt: this plain stand-in only keeps the visitor and account that
 * the app switched to, so that getVisitorId and getAccountId answer as the app expects.
 */
package sdk.pendo.io;

import android.app.Application;

import java.util.Map;

public final class Pendo {

    private static volatile String visitorId;
    private static volatile String accountId;

    private Pendo() {
    }

    public static void initSdkWithoutVisitor(Application application, String appKey, Object options) {
    }

    public static String getVisitorId() {
        return visitorId;
    }

    public static String getAccountId() {
        return accountId;
    }

    public static void switchVisitor(String visitorId, String accountId, Map<String, Object> visitorData, Map<String, Object> accountData) {
        Pendo.visitorId = visitorId;
        Pendo.accountId = accountId;
    }
}
