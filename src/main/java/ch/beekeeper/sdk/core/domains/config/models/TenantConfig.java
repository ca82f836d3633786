/*
 * Holds the tenant settings that Gson parses from JSON: general, integrations and styling sections
 * plus upload and chat limits. Field initializers act as defaults, because Gson keeps them for
 * keys missing from the JSON, while an explicit null in the JSON still overwrites them. Callers
 * check isValid before use, and Kotlin extensions derive the voice recording Duration and the SSL
 * flag from these fields.
 */
package ch.beekeeper.sdk.core.domains.config.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The tenant part of {@code GET config/client}, kept as JSON in UserPreferences. An empty instance
 * (no tenant yet) is not valid.
 */
public class TenantConfig {

    /**
     * Sections start non-null, so a JSON without one still yields usable defaults; isValid still
     * checks general for null because the JSON can set it to null.
     */
    private General general = new General();
    private Integrations integrations = new Integrations();
    private Styling styling = new Styling();

    /**
     * No default: null when the JSON has no feature_flags.
     */
    @SerializedName("feature_flags")
    private JsonObject featureFlags;

    /**
     * Sizes are in bytes: 100L * 1024 * 1024 is 104,857,600 bytes.
     */
    @SerializedName("max_file_size")
    private long maxFileSize = 100L * 1024 * 1024;

    @SerializedName("max_photo_size")
    private long maxPhotoSize = 20L * 1024 * 1024;

    @SerializedName("max_video_size")
    private long maxVideoSize = 100L * 1024 * 1024;

    @SerializedName("max_video_size_stream_admin")
    private long maxVideoSizeStreamAdmin = 500L * 1024 * 1024;

    @SerializedName("max_media_on_post")
    private int maxMediaOnPost = 10;

    @SerializedName("max_users_in_group_chat")
    private int maxUsersInGroupChat = 500;

    /**
     * Seconds; 300 is five minutes, exposed as a Duration by the maxVoiceRecordingLength
     * extension.
     */
    @SerializedName("max_voice_recording_length")
    private long maxVoiceRecordingLengthSeconds = 300;

    /**
     * Valid only with a non-empty fqdn, which has no default, so a freshly built config or one
     * with "fqdn": "" is invalid.
     */
    public boolean isValid() {
        return general != null && general.fqdn != null && !general.fqdn.isEmpty();
    }

    public General getGeneral() {
        return general;
    }

    public Integrations getIntegrations() {
        return integrations;
    }

    public Styling getStyling() {
        return styling;
    }

    public JsonObject getFeatureFlags() {
        return featureFlags;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public long getMaxPhotoSize() {
        return maxPhotoSize;
    }

    public int getMaxMediaOnPost() {
        return maxMediaOnPost;
    }

    public int getMaxUsersInGroupChat() {
        return maxUsersInGroupChat;
    }

    /**
     * Package-private; callers outside this package read it through the maxVoiceRecordingLength
     * extension.
     */
    long getMaxVoiceRecordingLengthSeconds() {
        return maxVoiceRecordingLengthSeconds;
    }

    /**
     * Stream admins may upload larger videos.
     */
    public long getMaxVideoUploadSize(boolean isStreamAdmin) {
        // With the defaults a stream admin gets 524,288,000 bytes and anyone else 104,857,600.
        return isStreamAdmin ? maxVideoSizeStreamAdmin : maxVideoSize;
    }

    public static class General {
        /**
         * subdomain, fqdn and created have no default and stay null when absent; name, url and
         * supportEmail default to empty strings, and an empty url counts as requiring SSL.
         */
        private String subdomain;
        private String name = "";
        private String fqdn;
        private String created;
        private String url = "";

        @SerializedName("support_email")
        private String supportEmail = "";

        public String getSubdomain() {
            return subdomain;
        }

        public String getName() {
            return name;
        }

        public String getFqdn() {
            return fqdn;
        }

        public String getCreated() {
            return created;
        }

        public String getUrl() {
            return url;
        }

        public String getSupportEmail() {
            return supportEmail;
        }
    }

    public static class Integrations {
        /**
         * Defaults to an empty subscribe key when the JSON has no pubnub entry.
         */
        @SerializedName("pubnub")
        private PubNub pubNub = new PubNub();

        public PubNub getPubNub() {
            return pubNub;
        }
    }

    public static class PubNub {
        @SerializedName("subscribe_key")
        private String subscribeKey = "";

        public String getSubscribeKey() {
            return subscribeKey;
        }
    }

    /**
     * Colours as "#RRGGBB"; the defaults stand until a tenant config arrives.
     */
    public static class Styling {
        private String color = "#2D3E50";

        @SerializedName("color_contrast")
        private String colorContrast = "#FFFFFF";

        @SerializedName("color_link")
        private String colorLink = "#1A73C8";

        @SerializedName("color_link_contrast")
        private String colorLinkContrast = "#FFFFFF";

        @SerializedName("color_background")
        private String colorBackground = "#F2F4F7";

        @SerializedName("color_background_contrast")
        private String colorBackgroundContrast = "#1B1B1B";

        private String logo = "";

        public String getColor() {
            return color;
        }

        public String getColorContrast() {
            return colorContrast;
        }

        public String getColorLink() {
            return colorLink;
        }

        public String getColorLinkContrast() {
            return colorLinkContrast;
        }

        public String getColorBackground() {
            return colorBackground;
        }

        public String getColorBackgroundContrast() {
            return colorBackgroundContrast;
        }

        public String getLogo() {
            return logo;
        }
    }
}
