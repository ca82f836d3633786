package ch.beekeeper.sdk.ui.webviews

import android.annotation.SuppressLint
import android.webkit.WebView
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.webviews.dtos.BridgeEventMessage

/**
 * Name under which the page finds the bridge (window.beekeeperBridge.get/set/call).
 */
private const val BRIDGE_NAME = "beekeeperBridge"

/**
 * Function the page sets to receive events from the app; until it does, events queue up in
 * window.beekeeperBridgeEvents.
 */
private const val EVENTS_SINK = "beekeeperBridgeEventsSink"
private const val EVENTS_QUEUE = "beekeeperBridgeEvents"

@SuppressLint("JavascriptInterface")
internal fun WebView.injectBridge(bridge: BeekeeperBridge) {
    addJavascriptInterface(bridge, BRIDGE_NAME)
}

/**
 * Sets up the queue that holds events for the page until the page installs its sink.
 */
fun WebView.injectBridgeEventsSink() {
    evaluateJavascript(
        "window.$EVENTS_QUEUE = window.$EVENTS_QUEUE || [];" +
            "window.$EVENTS_SINK = window.$EVENTS_SINK || function(e) { window.$EVENTS_QUEUE.push(e); };",
        null
    )
}

fun WebView.sendBridgeEventMessage(message: BridgeEventMessage) {
    val json = GsonUtil.gson.toJson(message)
    evaluateJavascript("window.$EVENTS_SINK && window.$EVENTS_SINK($json);", null)
}
