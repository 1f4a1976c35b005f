/*
 * Wraps a single private SharedPreferences file with string, boolean, long and string-list
 * accessors. Many public methods are plain aliases that forward to putString, putList or remove.
 * Each write is committed with apply. Lists are read and written as JSON array text.
 */
package kuo.android.app.utils

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/**
 * The app's key-value settings in one SharedPreferences file. getString answers "" for a key
 * never stored; lists are kept as JSON arrays of strings.
 */
class PreferenceStore(context: Context?) {
    /**
     * A null context throws here. The application context is used so the store is not tied to one
     * activity.
     */
    private val preferences: SharedPreferences =
        context!!.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun getValue(key: String): String? = getString(key)

    fun putValue(key: String, value: String?) = putString(key, value)

    fun getString(key: String): String = preferences.getString(key, null) ?: ""

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Unlike getString, this returns the caller's default for a key that is absent.
     */
    fun get(key: String, defaultValue: String): String = preferences.getString(key, null) ?: defaultValue

    fun put(key: String, value: String?) = putString(key, value)

    fun saveString(key: String, value: String?) = putString(key, value)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun getList(key: String): ArrayList<String> {
        val list = ArrayList<String>()
        // The elvis return gives an empty list for a missing key without trying to parse anything.
        val array = JSONArray(preferences.getString(key, null) ?: return list)
        for (i in 0 until array.length()) list.add(array.optString(i))
        return list
    }

    /**
     * For example, the list a, b is stored as the text ["a","b"].
     */
    fun putList(key: String, list: List<String>) = putString(key, JSONArray(list).toString())

    fun saveList(key: String, list: List<String>) = putList(key, list)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    fun removeKey(key: String) = remove(key)

    companion object {
        private const val FILE_NAME = "preference_store"
    }
}
