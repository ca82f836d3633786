/*
 * Serves as the JavaScript interface object for a WebView: page script reads values with get, sets
 * properties with set and invokes actions with call, each name being looked up in one of three
 * string-keyed tables. Getters compute their string on each read, except the user JSON, which
 * comes from a lazily cached user. Setters and methods parse the JSON payload, read its "value"
 * field and turn it into a BridgeEvent pushed onto a subject that the host observes through
 * events. Unknown names are logged and ignored, and exceptions raised while parsing or handling a
 * payload are caught and logged.
 */
package ch.beekeeper.sdk.ui.webviews

import android.content.Context
import android.webkit.JavascriptInterface

import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.LanguageUtils
import ch.beekeeper.sdk.ui.webviews.dtos.ShowAlertDialogParameters
import ch.beekeeper.sdk.ui.webviews.dtos.ShowConfirmDialogParameters
import ch.beekeeper.sdk.ui.webviews.dtos.ShowSelectionParameters
import ch.beekeeper.sdk.ui.webviews.dtos.ShowShareDialogParameters

import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import org.json.JSONObject

internal class BeekeeperBridge(
    val context: Context,
    val tenantConfigJson: String,
    val colors: BeekeeperColors,
    val authToken: String,
    val userProvider: () -> UserRealmModel,
) {

    /**
     * A PublishSubject keeps no history, so events published before the host subscribes are lost.
     * Publishing happens inside JavascriptInterface calls, which Android runs off the UI thread,
     * so subscribers must switch threads before touching views.
     */
    private val eventsSubject: PublishSubject<BridgeEvent> = PublishSubject.create()

    val events: Observable<BridgeEvent>
        get() = eventsSubject

    /**
     * userProvider runs only on the first "user" read; later reads reuse that same model even if
     * the user changes.
     */
    private val currentUser: UserRealmModel by lazy { userProvider() }

    /**
     * Keys are the property paths that script passes to get; each lambda is evaluated on every
     * read, so token, locale and colours reflect current values.
     */
    private val getters = hashMapOf<String, () -> String>(
        "version" to { version() },
        "auth.token" to { token() },
        "ui.locale" to { locale() },
        "ui.styling.colorMain" to { colorMain() },
        "ui.styling.colorMainContrast" to { colorMainContrast() },
        "ui.styling.colorBackground" to { colorBackground() },
        "ui.styling.colorBackgroundContrast" to { colorBackgroundContrast() },
        "ui.styling.colorLink" to { colorLink() },
        "ui.styling.colorLinkContrast" to { colorLinkContrast() },
        "sdk.version" to { sdkVersion() },
        "sdk.platform" to { sdkPlatform() },
        "sdk.bundleId" to { sdkBundleId() },
        "tenant.config" to { tenantConfigJson },
        "user" to { getUserObject() },
    )

    /**
     * Each handler receives the whole payload object and reads its own fields from under the
     * "value" key.
     */
    private val setters = hashMapOf<String, (args: JSONObject) -> Unit>(
        "ui.title" to { json: JSONObject -> setTitle(json) },
        "ui.toolbar.showToolbarShadow" to { json: JSONObject -> showToolbarShadow(json) },
        "ui.toolbar.contextMenu" to { json: JSONObject -> setContextMenu(json) },
    )

    private val methods = hashMapOf<String, (args: JSONObject) -> Unit>(
        "track" to { json: JSONObject -> track(json) },
        "page.close" to { json: JSONObject -> closePage(json) },
        "page.setState" to { json: JSONObject -> setPageState(json) },
        "ui.showToast" to { json: JSONObject -> showToast(json) },
        "ui.showSelection" to { json: JSONObject -> showSelection(json) },
        "ui.showAlertDialog" to { json: JSONObject -> showAlertDialog(json) },
        "ui.showConfirmDialog" to { json: JSONObject -> showConfirmDialog(json) },
        "ui.showShareDialog" to { json: JSONObject -> showShareDialog(json) },
    )

    private fun version(): String = BRIDGE_VERSION

    private fun token(): String = authToken

    private fun locale(): String = LanguageUtils.getAppLanguage(context)

    private fun colorMain(): String = formatColor(colors.main)

    private fun colorMainContrast(): String = formatColor(colors.mainContrast)

    private fun colorBackground(): String = formatColor(colors.background)

    private fun colorBackgroundContrast(): String = formatColor(colors.backgroundContrast)

    private fun colorLink(): String = formatColor(colors.link)

    private fun colorLinkContrast(): String = formatColor(colors.linkContrast)

    private fun sdkVersion(): String = "8.11.0b234"

    private fun sdkPlatform(): String = PLATFORM

    /**
     * Provides the bundle identifier of the parent app.
     */
    private fun sdkBundleId(): String = context.packageName

    /**
     * Builds a flat JSON object from the cached user; the username is exposed under the key
     * "profile", not "username".
     */
    private fun getUserObject(): String {
        val jsonObject = with(currentUser) {
            JSONObject(
                mapOf(
                    "id" to id,
                    "profile" to username, // username
                    "display_name" to displayName,
                    "display_name_extension" to displayNameExtension,
                    "avatar" to avatar,
                    "email" to email,
                    "mobile" to mobile,
                )
            )
        }
        return jsonObject.toString(0)
    }

    private fun setTitle(json: JSONObject) {
        // optString yields an empty string when "value" is missing, so a title event is still
        // published with an empty title.
        val title = json.optString(VALUE)
        publish(BridgeEvent.TitleChangeEvent(title))
    }

    private fun track(json: JSONObject) {
        // Expects a payload like {"value":{"type":"x","properties":{...}}}; without "value"
        // nothing is published, and missing properties become an empty object.
        val value = json.optJSONObject(VALUE) ?: return
        publish(BridgeEvent.TrackingEvent(value.optString("type"), value.optJSONObject("properties") ?: JSONObject()))
    }

    private fun showToast(json: JSONObject) {
        val value = json.optJSONObject(VALUE) ?: return
        // A missing "text" yields an empty string, so a toast event with empty text is still
        // published.
        val text = value.optString("text") ?: return
        publish(BridgeEvent.ShowToast(text))
    }

    private fun showSelection(json: JSONObject) {
        val parameters = json.parseParameters<ShowSelectionParameters>() ?: return
        val title = parameters.title
        // An empty items list publishes no event at all.
        val items = parameters.items.takeUnlessEmpty() ?: return
        val cancelEvent = parameters.cancelEvent

        publish(BridgeEvent.ShowSelectionEvent(title, items, cancelEvent))
    }

    private fun setContextMenu(json: JSONObject) {
        val parameters = json.parseParameters<ShowSelectionParameters>()
        // Unlike the dialog handlers, a payload with no "value" object still publishes, using an
        // empty item list.
        publish(BridgeEvent.SetContextMenuEvent(parameters?.items ?: emptyList()))
    }

    private fun showAlertDialog(json: JSONObject) {
        val parameters = json.parseParameters<ShowAlertDialogParameters>() ?: return
        publish(BridgeEvent.ShowAlertDialogEvent(parameters.title, parameters.message))
    }

    private fun showConfirmDialog(json: JSONObject) {
        val parameters = json.parseParameters<ShowConfirmDialogParameters>() ?: return
        publish(
            BridgeEvent.ShowConfirmDialogEvent(
                title = parameters.title,
                message = parameters.message,
                confirmButton = parameters.confirmButton,
                cancelEvent = parameters.cancelEvent,
            )
        )
    }

    private fun showShareDialog(json: JSONObject) {
        val parameters = json.parseParameters<ShowShareDialogParameters>() ?: return
        publish(
            BridgeEvent.ShowShareDialogEvent(
                title = parameters.title?.takeUnlessEmpty(),
                text = parameters.text?.takeUnlessEmpty(),
                url = parameters.url?.takeUnlessEmpty(),
            )
        )
    }

    private fun showToolbarShadow(json: JSONObject) {
        // Both numeric and boolean forms are accepted: {"value":1} and {"value":true} give true,
        // while {"value":0} or a missing value gives false.
        val isVisible = json.optInt(VALUE) == 1 || json.optBoolean(VALUE)
        publish(BridgeEvent.ShowToolbarShadowEvent(isVisible))
    }

    private fun closePage(json: JSONObject) {
        publish(BridgeEvent.CloseEvent)
    }

    private fun setPageState(json: JSONObject) {
        val value = json.optJSONObject(VALUE) ?: return
        val stateString = value.optString("state")
        // A state string that find does not match drops the whole request.
        val state = BridgeEvent.SetPageStateEvent.State.find(stateString) ?: return
        val properties = value.optJSONObject("properties") ?: JSONObject()

        publish(
            BridgeEvent.SetPageStateEvent(
                state = state,
                title = properties.optString("title").takeUnlessEmpty(),
                text = properties.optString("text").takeUnlessEmpty(),
                showReloadButton = properties.optBoolean("reloadButton"),
            )
        )
    }

    @JavascriptInterface
    operator fun get(propertyName: String): String? {
        // An unknown property name returns null to the script rather than throwing.
        val getter = getters[propertyName]
        return getter?.invoke()
    }

    @JavascriptInterface
    operator fun set(propertyName: String, jsonPayload: String) {
        val setter = setters[propertyName]
        // The payload must be a JSON object string; anything else makes the JSONObject constructor
        // throw, which safelyInvoke catches.
        if (setter == null) logDebug("Could not set property $propertyName") else safelyInvoke(setter, jsonPayload)
    }

    @JavascriptInterface
    fun call(methodName: String, jsonPayload: String) {
        val method = methods[methodName]
        if (method == null) logDebug("Could not call method $methodName") else safelyInvoke(method, jsonPayload)
    }

    private fun safelyInvoke(block: (JSONObject) -> Unit, jsonPayload: String) {
        // Wrapping both parsing and the handler means Gson failures and handler exceptions are
        // logged here instead of escaping into the WebView's bridge thread.
        runCatching {
            val json = JSONObject(jsonPayload)
            block(json)
        }.onFailure {
            Logging.exception(it)
        }
    }

    private fun publish(event: BridgeEvent) {
        eventsSubject.onNext(event)
    }

    companion object {
        private const val VALUE = "value"
        private const val PLATFORM = "android"
        private const val BRIDGE_VERSION = "0.5.0"
        /**
         * Masking with 0xFFFFFF drops the alpha byte and %06X zero-pads to six hex digits, e.g.
         * 0xFF0000FF becomes "#0000FF" and 0x803366CC becomes "#3366CC".
         */
        private fun formatColor(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

        /**
         * Re-serialises the "value" object and hands it to Gson; the reified type in an anonymous
         * TypeToken keeps generic arguments, and a missing or non-object "value" yields null.
         */
        private inline fun <reified T> JSONObject.parseParameters(): T? {
            return optJSONObject(VALUE)?.let { json ->
                GsonUtil.gson.fromJson<T>(json.toString(), object : TypeToken<T>() {}.type)
            }
        }
    }
}
