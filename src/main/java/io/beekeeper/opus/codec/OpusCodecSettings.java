/*
 * Groups integer constants for configuring the Opus codec, each set paired with a source-retained
 * IntDef annotation so Android lint can flag int arguments outside the listed values.
 */
package io.beekeeper.opus.codec;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OpusCodecSettings {
    /**
     * Sample rates in hz supported by Opus
     */
    public interface SampleRates {
        int _8_kHz  = 8000;
        int _12_kHz = 12000;
        int _16_kHz = 16000;
        int _24_kHz = 24000;
        int _48_kHz = 48000;
    }

    /**
     * With SOURCE retention the annotation is gone after compilation, so nothing checks values at
     * runtime; an unlisted rate such as 44100 passes through unchecked.
     */
    @IntDef({
            SampleRates._8_kHz, SampleRates._12_kHz,
            SampleRates._16_kHz, SampleRates._24_kHz,
            SampleRates._48_kHz
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface SampleRate {}


    /* Bitrate settings in bits per second; _MAX is -1.
     */
    public interface Bitrates {
        int _4_kbps =  4000;
        int _8_kbps =  8000;
        int _16_kbps = 16000;
        int _20_kbps = 20000;
        int _24_kbps = 24000;
        int _32_kbps = 32000;
        int _MAX = -1;
    }

    @IntDef({Bitrates._4_kbps, Bitrates._8_kbps,
            Bitrates._16_kbps, Bitrates._20_kbps,
            Bitrates._24_kbps, Bitrates._32_kbps,
            Bitrates._MAX})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Bitrate {}


    public interface ChannelConfig {
        /**
         * Each constant equals its number of channels, so it can be used directly as a channel
         * count.
         */
        int MONO = 1;
        int STEREO = 2;
    }

    @IntDef({ChannelConfig.MONO, ChannelConfig.STEREO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NumberOfChannels {}

    /**
     * Application types for codec settings
     */

    public interface ApplicationTypes {
        /**
         * These values are not consecutive, since 2050 is absent, so code must not treat them as a
         * contiguous range.
         */
        int VOIP                  = 2048;
        int AUDIO                 = 2049;
        int RESTRICTED_LOW_DELAY  = 2051;
    }

    @IntDef({ApplicationTypes.VOIP, ApplicationTypes.AUDIO,
            ApplicationTypes.RESTRICTED_LOW_DELAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApplicationType {}

    public interface VbrModes {
        int UNCONSTRAINED = 0;
        int CONSTRAINED = 1;
    }

    @IntDef({VbrModes.UNCONSTRAINED, VbrModes.CONSTRAINED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface VbrMode {}
}
