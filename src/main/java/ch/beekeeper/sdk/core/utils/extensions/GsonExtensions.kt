/*
 * Converts between JSON and objects through one shared Gson instance; the reified readers keep
 * generic type arguments, so a List<Item> is parsed with its element type.
 */
package ch.beekeeper.sdk.core.utils.extensions

import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

inline fun <reified T> fromJson(jsonString: String): T =
    GsonUtil.gson.fromJson(jsonString, object : TypeToken<T>() {}.type)

inline fun <reified T> fromJson(jsonObject: JsonElement): T =
    GsonUtil.gson.fromJson(jsonObject, object : TypeToken<T>() {}.type)

fun Any.toJson(): String =
    GsonUtil.gson.toJson(this)
