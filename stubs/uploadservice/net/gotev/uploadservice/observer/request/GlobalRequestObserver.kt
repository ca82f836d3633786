/*
 * Stand-in for net.gotev.uploadservice.observer.request.GlobalRequestObserver (net.gotev:uploadservice
 * 4.x): constructing it registers the delegate for the events of every upload of the application.
 */
package net.gotev.uploadservice.observer.request

import android.app.Application
import net.gotev.uploadservice.UploadService

class GlobalRequestObserver(application: Application, delegate: RequestObserverDelegate) {
    init {
        UploadService.observe(application, delegate)
    }
}
