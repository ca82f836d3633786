/*
 * Stand-in for net.gotev.uploadservice.exceptions.UploadError (net.gotev:uploadservice 4.x): the error
 * an observer gets when the upload target answers with a status other than 2xx.
 */
package net.gotev.uploadservice.exceptions

import net.gotev.uploadservice.network.ServerResponse

class UploadError(val serverResponse: ServerResponse) : Throwable("Upload error: server responded ${serverResponse.code}")
