/*
 * Stand-in for com.bukalapak.urlrouter.Router (bukalapak url-router, not served by Maven Central).
 * Only the members the app calls. route() runs the callback of the first registered path expression
 * that matches the URL, in the order the maps were added, and tells whether one did.
 */
package com.bukalapak.urlrouter

import android.content.Context

class Router {

    private val maps = mutableListOf<RouterMap>()

    fun map(builder: RouterMap.Builder) {
        maps.add(builder.map)
    }

    fun route(context: Context, url: String): Boolean {
        for (map in maps) {
            val path = map.pathOf(url) ?: continue
            for (route in map.routes) {
                val result = route.match(path) ?: continue
                route.callback(result)
                return true
            }
        }
        return false
    }
}
