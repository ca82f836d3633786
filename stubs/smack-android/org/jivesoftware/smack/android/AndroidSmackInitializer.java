/*
 * Stand-in for org.jivesoftware.smack.android.AndroidSmackInitializer (smack-android 4.4.x, not served
 * by Maven Central). On a desktop JVM the served smack-java8 set supplies the parser, DNS resolver and
 * SASL: touching SmackConfiguration runs Smack's initialization, which starts their initializers
 * (Java7SmackInitializer, JavaxResolver, SASLJavaXSmackInitializer).
 */
package org.jivesoftware.smack.android;

import android.content.Context;

import org.jivesoftware.smack.SmackConfiguration;

public final class AndroidSmackInitializer {

    private AndroidSmackInitializer() {
    }

    public static void initialize(Context context) {
        SmackConfiguration.getVersion();
    }
}
