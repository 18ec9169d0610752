/*
 * Reads and writes typed values in an Android SharedPreferences file through Kotlin's
 * property-delegate operators. getValue and setValue pass the delegate's fixed name and default to
 * private helpers, which pick a typed getter or putter from the runtime type of the default or the
 * value. Any other type is Java-serialized, mapped byte for byte to a string and URL-encoded, and
 * reading reverses those steps. The companion opens the shared file lazily and clears it, while
 * contains and getAll query whichever file preferences() returns.
 */
package com.talravel.aidata.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KProperty

/**
 * Property delegate that keeps one value under the key name in the "ai_data" preferences file. The
 * property's own name is ignored, so delegates with the same name share one slot. Subclasses keep
 * their values in another file through preferences().
 */
open class SpUtils<T>(
    val name: String,
    private val defValue: T
) {
    companion object {
        private const val file_name = "ai_data"
        /**
         * The first access to prefs calls App.getApplication(), so nothing here may run before
         * that call can return a context.
         */
        private val prefsInitializer: Lazy<SharedPreferences> = lazy {
            App.getApplication().getSharedPreferences(
                SpUtils.file_name,
                Context.MODE_PRIVATE
            )
        }
        private val prefs: SharedPreferences by prefsInitializer

        /**
         * Clears only the file held by prefs, even when a subclass overrides preferences();
         * apply() writes in the background.
         */
        fun clearPreference() {
            prefs.edit().clear().apply()
        }

        fun clearPreference(key: String) {
            prefs.edit().remove(key).apply()
        }
    }

    /**
     * The file this delegate reads and writes.
     */
    protected open fun preferences(): SharedPreferences = prefs

    /**
     * The property is ignored; the key is always name.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getSharedPreferences(name, defValue)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putSharedPreferences(name, value)
    }

    /**
     * The with block returns the editor from the chosen put call, and apply() on it commits the
     * change.
     */
    @SuppressLint("CommitPrefEdits")
    private fun putSharedPreferences(name: String, value: T) {
        with(preferences().edit()) {
            // The branch follows the value's runtime type. For example, 5 goes to putInt, while a
            // Double or a null value falls to else and is serialized.
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> putString(name, serialize(value))
            }
        }.apply()
    }

    private fun getSharedPreferences(name: String, default: T): T {
        return with(preferences()) {
            // The branch follows the default's type, not the stored type. For example, default 0L
            // with the key absent returns 0L. In the else branch, an absent key yields a
            // deserialized copy of the serialized default.
            when (default) {
                is Long -> getLong(name, default)
                is String -> getString(name, default) ?: ""
                is Int -> getInt(name, default)
                is Boolean -> getBoolean(name, default)
                is Float -> getFloat(name, default)
                else -> getString(name, serialize(default))?.let { deSerialization<Any>(it) }!!
            }
        } as T
    }


    /**
     * 序列化对象
     */
    @Throws(IOException::class)
    private fun <A> serialize(`object`: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(`object`)
        // ISO-8859-1 maps each byte 0–255 to exactly one char, so the serialized bytes survive as
        // a string and can be restored.
        val serStr: String = byteArrayOutputStream.toString("ISO-8859-1")
        val encode = URLEncoder.encode(serStr, "UTF-8")
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return encode
    }

    /**
     * 反序列化对象
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun <A> deSerialization(str: String): A {
        // Reverses serialize: URL-decode first, then turn each char back into its byte with the
        // same charset.
        val redStr: String = URLDecoder.decode(str, "UTF-8")
        val arrayInputStream = ByteArrayInputStream(redStr.toByteArray(charset("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(arrayInputStream)
        // Throws ClassNotFoundException if the stored class cannot be loaded, and IOException if
        // the bytes are not a valid stream.
        val `object` = objectInputStream.readObject()
        objectInputStream.close()
        arrayInputStream.close()
        return `object` as A
    }

    /**
     * Unlike the companion's clear methods, this and getAll use preferences(), so they follow a
     * subclass's file.
     */
    fun contains(key: String): Boolean = preferences().contains(key)

    fun getAll(): Map<String, *> = preferences().all
}
