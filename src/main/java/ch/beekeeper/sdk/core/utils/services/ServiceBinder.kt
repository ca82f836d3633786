/*
 * A Binder that holds a direct service reference, letting in-process clients reach the instance
 * after binding.
 */
package ch.beekeeper.sdk.core.utils.services

import android.app.Service
import android.os.Binder
import android.os.IBinder

class ServiceBinder<T : Service>(val service: T) : Binder(), IBinder
