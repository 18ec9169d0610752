/*
 * A Gson TypeAdapter that reads recursively through readValue, choosing by the peeked token, and
 * writes recursively through writeValue, choosing by the value's Kotlin type. readNumber is the
 * one open hook for numbers, and a subclass overrides it to keep the text. For the types read
 * produces, reading and then writing keeps the object's shape and key order.
 */
package com.talravel.aidata.utils.trial_limit.interceptor.support

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

/**
 * Reads a JSON object into a map without Gson's habit of turning every number into a Double:
 * whole numbers become Long (so 1 is written back as 1, not 1.0), others Double. Nested objects
 * become maps and arrays lists, read the same way.
 */
open class MapTypeAdapter : TypeAdapter<Map<String, Any?>>() {

    override fun read(reader: JsonReader): Map<String, Any?>? {
        // A top-level JSON null gives a null map, not an empty one.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // A top-level array or scalar is read in full, but the cast fails, so read returns null.
        @Suppress("UNCHECKED_CAST")
        return readValue(reader) as? Map<String, Any?>
    }

    protected open fun readNumber(text: String): Any {
        // Example: "2.50" and "1e3" become the Doubles 2.5 and 1000.0, while "12" becomes the Long
        // 12.
        if (text.contains('.') || text.contains('e') || text.contains('E')) {
            return text.toDouble()
        }
        // A whole number beyond Long range, such as twenty digits, fails toLongOrNull and is kept
        // exactly as a BigDecimal.
        return text.toLongOrNull() ?: BigDecimal(text)
    }

    private fun readValue(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> {
                // LinkedHashMap keeps the order of the keys, so writing back keeps it too. A
                // repeated key keeps its last value.
                val map = LinkedHashMap<String, Any?>()
                reader.beginObject()
                while (reader.hasNext()) {
                    map[reader.nextName()] = readValue(reader)
                }
                reader.endObject()
                map
            }
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(readValue(reader))
                }
                reader.endArray()
                list
            }
            JsonToken.STRING -> reader.nextString()
            // nextString on a NUMBER token returns the literal as written, so readNumber sees the
            // original digits and not a parsed double.
            JsonToken.NUMBER -> readNumber(reader.nextString())
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> {
                // Any other token is skipped and read as null.
                reader.skipValue()
                null
            }
        }
    }

    override fun write(writer: JsonWriter, value: Map<String, Any?>?) {
        writeValue(writer, value)
    }

    /**
     * Maps are checked before collections. Anything not matched, strings included, is written as
     * its toString text in a JSON string.
     */
    private fun writeValue(writer: JsonWriter, value: Any?) {
        when (value) {
            null -> writer.nullValue()
            is Map<*, *> -> {
                writer.beginObject()
                // Keys are written through toString, so a key that is not a string becomes its
                // text.
                value.forEach { (key, item) ->
                    writer.name(key.toString())
                    writeValue(writer, item)
                }
                writer.endObject()
            }
            is Collection<*> -> {
                writer.beginArray()
                value.forEach { writeValue(writer, it) }
                writer.endArray()
            }
            is Array<*> -> {
                writer.beginArray()
                value.forEach { writeValue(writer, it) }
                writer.endArray()
            }
            is Boolean -> writer.value(value)
            is Number -> writer.value(value)
            else -> writer.value(value.toString())
        }
    }
}
