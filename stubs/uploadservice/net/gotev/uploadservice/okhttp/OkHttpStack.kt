/*
 * Stand-in for net.gotev.uploadservice.okhttp.OkHttpStack (net.gotev:uploadservice-okhttp 4.x, not
 * served by Maven Central): the OkHttp client that the uploads go through.
 */
package net.gotev.uploadservice.okhttp

import okhttp3.OkHttpClient

class OkHttpStack {
    internal val client: OkHttpClient = OkHttpClient()
}
