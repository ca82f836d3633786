/*
 * Stand-in for net.gotev.uploadservice.data.UploadInfo (net.gotev:uploadservice 4.x). Only the
 * members the app calls.
 */
package net.gotev.uploadservice.data

class UploadInfo(
    val uploadId: String,
    val progressPercent: Int,
)
