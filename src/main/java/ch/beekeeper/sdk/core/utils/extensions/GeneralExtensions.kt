/*
 * Small generic helpers: chaining that transforms or applies only when a condition or non-null
 * value holds, wrappers that log or drop exceptions, logging shortcuts tagged with the receiver's
 * class name, and lookups in lists of TreeNode values that throw NoSuchElementException when a
 * required entry is missing.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.app.Service
import android.content.Context
import ch.beekeeper.sdk.core.logging.Logging

/**
 * Catches every Throwable, errors included, logs it under the receiver's class name and returns
 * null, so a null result can also mean that block itself returned null.
 */
inline fun <T> Any.tryOrLog(block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        Logging.exception(javaClass.name, e)
        null
    }
}

/**
 * Unlike tryOrLog, failures are dropped without logging.
 */
inline fun <T> tryOrIgnore(block: () -> T?): T? = runCatching { block() }.getOrNull()

inline fun <T> T.mapIf(predicate: Boolean, transformation: T.() -> T) =
    if (predicate) transformation() else this

inline fun <T, U> T.mapIfNotNull(item: U?, transformation: T.(U) -> T) =
    if (item != null) transformation(item) else this

inline fun <T> T.applyIf(predicate: Boolean, block: T.() -> Unit) =
    also { if (predicate) block() }

fun <T, U> T.applyIfNotNull(item: U?, block: T.(U) -> Unit) =
    also { item?.let { block.invoke(this, it) } }

inline fun <T, U, V> T.applyIfNotNull(item1: U?, item2: V?, block: T.(U, V) -> Unit) =
    also { if (item1 != null && item2 != null) block.invoke(this, item1, item2) }

/**
 * Folds the items in iteration order, each call receiving the previous result; an empty iterable
 * returns the receiver unchanged.
 */
inline fun <T, U> T.mapFor(iterable: Iterable<U>, transformation: T.(U) -> T) =
    iterable.fold(this) { acc, item -> transformation(acc, item) }

/**
 * For funcExpr.onError { consume { logError(..) } } style
 */
fun consume(f: () -> Unit): Boolean {
    f()
    return true
}

// Logging

fun Any.logError(message: String) = Logging.error(javaClass.name, message)
fun Any.logWarn(message: String) = Logging.warn(javaClass.name, message)
fun Any.logInfo(message: String) = Logging.info(javaClass.name, message)
fun Any.logDebug(message: String) = Logging.debug(javaClass.name, message)
fun Any.logException(e: Throwable, forceReporting: Boolean = false) =
    Logging.exception(javaClass.name, e, forceReporting = forceReporting)

val Service.context
    get() = this as Context

fun <T> Collection<T>.toStrings() = map { it.toString() }

fun <T : Collection<*>> T.takeUnlessEmpty() = takeUnless { it.isEmpty() }

/**
 * Applies [operation] to each 3-tuple of previous, current and next element.
 * * If current event is the first, previous item is null.
 * * If current event is the last one, next value is null.
 */
fun <T> Collection<T>.forEachWithPrevAndNext(operation: (prev: T?, curr: T?, next: T?) -> Unit) {
    // The accumulator holds (prev, curr); each step calls operation with the incoming element as
    // next, then shifts by one. For [a, b, c] this gives (null, a, b), then (a, b, c), and the
    // final let gives (b, c, null). A null element in the curr position is skipped.
    fold(null as (T?) to (null as T?)) { (prev, curr), next ->
        curr?.let { operation(prev, it, next) }
        curr to next
    }.let { (prev, curr) ->
        curr?.let { operation(prev, it, null) }
    }
}

fun List<TreeNode>.getString(name: String) = getOptionalString(name) ?: throw NoSuchElementException()

fun List<TreeNode>.getOptionalString(
    name: String
): String? = find { it.name == name }
    ?.let {
        (it as? TreeNode.Leaf)?.value
    } ?: null

/**
 * Only Leaf children contribute values; a missing name, a Leaf stored under that name, or no Leaf
 * children all throw.
 */
fun List<TreeNode>.getListOfStrings(name: String) = find { it.name == name }
    ?.let {
        (it as? TreeNode.InnerNode)?.children?.mapNotNull { node -> (node as? TreeNode.Leaf)?.value }
    }
    ?.takeUnlessEmpty() ?: throw NoSuchElementException()

fun treeNode(pair: Pair<String, List<TreeNode>>) = TreeNode.InnerNode(pair.first, pair.second)

fun treeNode(pair: Pair<String, String>) = TreeNode.Leaf(pair.first, pair.second)
fun <T> Iterable<T>.indexesOf(predicate: (T) -> Boolean) =
    withIndex().filter { indexedValue -> predicate(indexedValue.value) }
        .map { indexedValue -> indexedValue.index }
