/*
 * Stand-in for net.gotev.uploadservice.network.ServerResponse (net.gotev:uploadservice 4.x): the
 * upload target's answer. Only the members the app calls, and the status code.
 */
package net.gotev.uploadservice.network

class ServerResponse(
    val code: Int,
    val bodyString: String,
)
