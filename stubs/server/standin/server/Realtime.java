/*
 * Stand-in for the app's servers (REST API, web login page, XMPP server, upload target).
 * What the app's server publishes on PubNub (PubNubServer): each user's update channel (the enc_channel of
 * config/client) carries {"type": "message" | "post" | "comment", "data": ...} as that user sees it, AES-encrypted
 * with the channel's key as the app decrypts it; a stream has a channel of its own, a conversation a typing channel
 * (presence state). Each channel's name and key come from the tenant's enc_channel of the seed.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Realtime {

    /** The app's cipher (sdk.core.utils.Encryption): AES/CBC/PKCS5Padding with a fixed IV. */
    private static final byte[] IV = "0123456789012345".getBytes(StandardCharsets.US_ASCII);

    private final PubNubServer pubnub;
    private final String prefix;
    private final byte[] tenantKey;

    Realtime(PubNubServer pubnub, JsonObject encChannel) {
        this.pubnub = pubnub;
        this.prefix = encChannel.get("channel").getAsString();
        this.tenantKey = Base64.getDecoder().decode(encChannel.get("key").getAsString());
    }

    String userChannel(String userId) {
        return prefix + "-user-" + userId;
    }

    String streamChannel(int streamId) {
        return prefix + "-stream-" + streamId;
    }

    String typingChannel(int conversationId) {
        return prefix + "-typing-" + conversationId;
    }

    /** A channel's own key: 16 bytes of an HMAC of its name with the tenant's key. */
    private byte[] key(String channel) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tenantKey, "HmacSHA256"));
            return Arrays.copyOf(mac.doFinal(channel.getBytes(StandardCharsets.UTF_8)), 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {channel, key (base64)}, as the app reads channel credentials. */
    JsonObject credentials(String channel) {
        JsonObject o = new JsonObject();
        o.addProperty("channel", channel);
        o.addProperty("key", Base64.getEncoder().encodeToString(key(channel)));
        return o;
    }

    /** Publishes {"type": type, "data": data} on the user's update channel, encrypted with its key. */
    void update(String userId, String type, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("data", data);
        String channel = userChannel(userId);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(channel), "AES"), new IvParameterSpec(IV));
            byte[] encrypted = cipher.doFinal(o.toString().getBytes(StandardCharsets.UTF_8));
            pubnub.publish(channel, "server", new JsonPrimitive(Base64.getEncoder().encodeToString(encrypted)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
