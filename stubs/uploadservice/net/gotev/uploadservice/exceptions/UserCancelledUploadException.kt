/*
 * Stand-in for net.gotev.uploadservice.exceptions.UserCancelledUploadException (net.gotev:uploadservice
 * 4.x): the error an observer gets for an upload stopped with UploadService.stopUpload.
 */
package net.gotev.uploadservice.exceptions

class UserCancelledUploadException : Throwable("User cancelled upload")
