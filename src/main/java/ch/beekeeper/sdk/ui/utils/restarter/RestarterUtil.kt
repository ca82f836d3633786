package ch.beekeeper.sdk.ui.utils.restarter

import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.utils.extensions.logException

import android.text.TextWatcher
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.realm.OrderedCollectionChangeSet

object RestarterUtil {

    /**
     * Binds a change listener to the given {@param data}, when the Restartable starts the data begins
     * to listen to her changes when her stop function is called the data stop listening
     * to her changes.
     * @param data to bind the {@param listener} to
     * @param listener to be bound to the {@param data} */
    fun attach(data: ListData<*>, listener: (OrderedCollectionChangeSet?) -> Unit) = object : Restartable {
        override fun start() {
            data.addChangeListener(listener)
            // Sends the current state right after registering, so the listener catches changes
            // made while it was stopped.
            data.notifyChangeListeners()
        }

        override fun stop() {
            data.removeChangeListener(listener)
        }
    }

    /**
     * Binds a change listener to the given {@param data}, when the Restartable starts the data begins
     * to listen to her changes when her stop function is called the data stop listening
     * to her changes.
     * @param data to bind the {@param listener} to
     * @param listener to be bound to the {@param data} */
    fun attach(data: SingleItemData<*>, listener: () -> Unit): Restartable {
        // The wrapper is created once, so stop() removes the same lambda instance that start()
        // added.
        val listenerLambda: (OrderedCollectionChangeSet?) -> Unit = { listener() }

        return object : Restartable {
            override fun start() {
                data.addChangeListener(listenerLambda)
                data.notifyChangeListeners()
            }

            override fun stop() {
                data.removeChangeListener(listenerLambda)
            }
        }
    }

    /**
     * Binds a scroller listener to the given {@param list}, when the Restartable starts the list begins
     * to listen to the scrolling when the Restartable stops the list stop listening to the scrolling.
     * @param list to bind the {@param scrollListener} to
     * @param scrollListener to be bound to the {@param list}
     */
    @Deprecated("This pattern should no longer be used. Instead use " +
        "androidx's lifecycle observers")
    /**
     * Start and stop are not guarded: calling start() twice adds the scroll listener twice.
     */
    fun attach(list: RecyclerView, scrollListener: RecyclerView.OnScrollListener) = object : Restartable {
        override fun start() {
            list.addOnScrollListener(scrollListener)
        }

        override fun stop() {
            list.removeOnScrollListener(scrollListener)
        }
    }

    /**
     * Binds a text change listener to the given {@param editText}, when the Restartable starts the editText begins
     * to listen to the text changes when the Restartable stops the editText stop listening to text changes.
     * @param editText to bind the {@param textWatcher} to
     * @param textWatcher to be bound to the {@param editText}
     */
    @Deprecated("This pattern should no longer be used. Instead use " +
        "androidx's lifecycle observers or EditText.bindTextChangeListener")
    /**
     * Start and stop are not guarded: calling start() twice adds the watcher twice, and it fires
     * twice for each edit.
     */
    fun attach(editText: EditText, textWatcher: TextWatcher) = object : Restartable {
        override fun start() {
            editText.addTextChangedListener(textWatcher)
        }

        override fun stop() {
            editText.removeTextChangedListener(textWatcher)
        }
    }

    /**
     * Subscribes the given {@param subscriber} to the given {@param eventSource}, when the Restartable starts the
     * eventSource subscribe the subscriber when the Restartable stops the eventSource dispose the subscriber
     * @param eventSource the source of the events to be passed to the {@param subscriber} function the type
     * should match the one that the subscriber accepts.
     * @param subscriber this function should correspond to Rx's subscriber
     */
    @Deprecated("This pattern should no longer be used. Instead use " +
        "androidx's lifecycle observers or the Observable.observe extension")
    fun <T : Any> attach(eventSource: Observable<T>, subscriber: (T) -> Unit) = object : Restartable {
        private var subscription: Disposable? = null
        override fun start() {
            // The null check makes repeated start() calls keep the single existing subscription.
            if (subscription == null) {
                subscription = eventSource
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { subscriber(it) }, { logException(it) }
                    )
            }
        }

        override fun stop() {
            subscription?.dispose()
            // Clearing the reference lets the next start() subscribe again.
            subscription = null
        }
    }

    // The same bindings in the receiver form some callers use inside with(RestarterUtil).
    @JvmName("attachTo")
    infix fun <T : Any> Observable<T>.attach(subscriber: (T) -> Unit) = attach(this, subscriber)

    @JvmName("attachTo")
    infix fun ListData<*>.attach(listener: (OrderedCollectionChangeSet?) -> Unit) = attach(this, listener)

    @JvmName("attachTo")
    infix fun SingleItemData<*>.attach(listener: () -> Unit) = attach(this, listener)
}
