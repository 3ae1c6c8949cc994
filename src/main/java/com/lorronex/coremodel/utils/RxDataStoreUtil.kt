package com.lorronex.coremodel.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.lorronex.common.base.BaseApplication

/**
 * The app's key-value store, kept in one SharedPreferences file of the application.
 *
 * Strings, booleans, ints, longs and floats are stored as they are; any other value is stored as
 * its Gson JSON text, so that [getString] returns the JSON and [getObject] turns it back into an
 * object. Putting null removes the key.
 */
class RxDataStoreUtil private constructor() {

    private val preferences: SharedPreferences
        get() = BaseApplication.getInstance().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, gson.toJson(value))
        }
        editor.apply()
    }

    /** The stored text, or null when the key is absent. */
    fun getString(key: String): String? = getString(key, null)

    fun getString(key: String, defaultValue: String?): String? {
        val value = preferences.all[key] ?: return defaultValue
        return value as? String ?: value.toString()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return when (val value = preferences.all[key]) {
            is Boolean -> value
            is String -> value.toBooleanStrictOrNull() ?: defaultValue
            else -> defaultValue
        }
    }

    fun getInteger(key: String, defaultValue: Int): Int {
        return when (val value = preferences.all[key]) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull() ?: defaultValue
            else -> defaultValue
        }
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return when (val value = preferences.all[key]) {
            is Number -> value.toFloat()
            is String -> value.toFloatOrNull() ?: defaultValue
            else -> defaultValue
        }
    }

    /** The object stored under [key] by [put], or null when the key is absent or not readable as [clazz]. */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = getString(key) ?: return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** Removes the key; a null key removes nothing. */
    fun delete(key: String?) {
        if (key == null) return
        preferences.edit().remove(key).apply()
    }

    companion object {
        private const val STORE_NAME = "app_data_store"
        private val gson = Gson()
        private val instance: RxDataStoreUtil by lazy { RxDataStoreUtil() }

        fun getRxDataStoreUtil(): RxDataStoreUtil = instance
    }
}
