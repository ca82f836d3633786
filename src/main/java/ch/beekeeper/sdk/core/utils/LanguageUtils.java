package ch.beekeeper.sdk.core.utils;

import android.content.Context;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Languages of the device, as lower-case ISO 639 codes ("en", "de").
 */
public class LanguageUtils {

    private final Context context;

    @Inject
    public LanguageUtils(Context context) {
        this.context = context;
    }

    /**
     * The first language of the device's configuration.
     */
    public String getDeviceLanguage() {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return (locale != null ? locale : Locale.getDefault()).getLanguage();
    }

    /**
     * Content is translated into the device language.
     */
    public String getTranslationTargetLanguage() {
        return getDeviceLanguage();
    }
}
