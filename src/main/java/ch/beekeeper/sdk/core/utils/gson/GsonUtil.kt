/*
 * Shared Gson whose Date fields are written as DateUtil text and read from either that text or a
 * JSON number.
 */
package ch.beekeeper.sdk.core.utils.gson

import ch.beekeeper.sdk.core.utils.DateUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

/**
 * The one Gson of the app: dates travel as the API's UTC "yyyy-MM-dd'T'HH:mm:ss" text ([DateUtil]).
 */
object GsonUtil {

    /**
     * nullSafe maps JSON null to a null Date without reaching DateAdapter, so write only ever sees
     * a non-null value.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateAdapter().nullSafe())
        .create()

    private class DateAdapter : TypeAdapter<Date>() {
        override fun write(out: JsonWriter, value: Date) {
            out.value(DateUtil.formatDate(value))
        }

        override fun read(reader: JsonReader): Date? {
            // A number is taken as epoch milliseconds, so 0 reads as the start of 1970 UTC.
            if (reader.peek() == JsonToken.NUMBER) {
                return Date(reader.nextLong())
            }
            return DateUtil.parseDate(reader.nextString())
        }
    }
}
