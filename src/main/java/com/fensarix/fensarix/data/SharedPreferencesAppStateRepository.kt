/*
 * Keeps app-wide state for the domain layer, backed by one private SharedPreferences file. Three
 * flags and the deep-link queue are persisted; didInitializeDatabase, shouldLogOut and the
 * processed-link list live only in memory and start empty or false on each new instance. Reads go
 * through getPref and writes through writePref, which pick the SharedPreferences call from the
 * value's type. The deep-link queue is loaded once, on first access, and saved again after each
 * add or remove.
 */
package com.fensarix.fensarix.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.fensarix.fensarix.domain.repositories.AppStateRepository

class SharedPreferencesAppStateRepository(context: Context, preferencesFile: Int) : AppStateRepository {

    override var didInitializeDatabase: Boolean = false

    override var shouldLogOut: Boolean = false

    override val prcessedDeepLinksInSession: MutableList<String> = mutableListOf()

    /**
     * The file name comes from a string resource ID, so preferencesFile must be a valid string
     * resource.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(context.getString(preferencesFile), Context.MODE_PRIVATE)

    // Constants
    companion object {
        const val KEY_didFinishIntroduction = "didFinishIntroduction"
        const val KEY_didLoginBeforeAsBouncer = "didLoginBeforeAsBouncer"
        const val KEY_didLoginBefore = "didLoginBefore"
        const val KEY_deepLinkQueue = "deepLinkQueue"
    }

    // Properties
    override var didFinishIntroduction: Boolean
        get() = getPref(KEY_didFinishIntroduction)
        set(value) { writePref(value, KEY_didFinishIntroduction) }

    override var didLoginBeforeAsBouncer: Boolean
        get() = getPref(KEY_didLoginBeforeAsBouncer)
        set(value) { writePref(value, KEY_didLoginBeforeAsBouncer) }

    override var didLoginBefore: Boolean
        get() = getPref(KEY_didLoginBefore)
        set(value) { writePref(value, KEY_didLoginBefore) }

    /**
     * This is the same list that addDeepLink and removeDeepLink change. Direct edits to it are
     * saved only when one of those two methods next writes the queue.
     */
    override val deepLinkQueue: MutableList<String> get() = _deepLinkQueue

    override fun addDeepLink(link: String) {
        _deepLinkQueue.add(link)
        // The queue is saved as a string set, so duplicate links become one and their order is not
        // kept when the queue is loaded again.
        writePref(_deepLinkQueue, KEY_deepLinkQueue)
    }

    override fun removeDeepLink(link: String) {
        // remove drops only the first matching entry. The list is saved even if no entry matched.
        _deepLinkQueue.remove(link)
        writePref(_deepLinkQueue, KEY_deepLinkQueue)
    }

    // Local
    @SuppressLint("CommitPrefEdits")
    private fun <T> writePref(value: T, key: String) {
        val editor = sharedPreferences.edit()

        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is MutableSet<*> -> editor.putStringSet(key, value as MutableSet<String>)
            // Lists are stored as string sets
            is List<*> -> editor.putStringSet(key, value.toSet() as Set<String>)
            else -> throw RuntimeException("Type not allowed for writePref")
        }

        // apply writes to disk asynchronously, but the new value can be read from the preferences
        // at once.
        editor.apply()
    }

    private inline fun <reified T> getPref(key: String): T {
        val pref: Any? = when(T::class) {
            Boolean::class -> sharedPreferences.getBoolean(key, false)
            Int::class -> sharedPreferences.getInt(key, 0)
            String::class -> sharedPreferences.getString(key, "")
            Float::class -> sharedPreferences.getFloat(key, 0.0F)
            Long::class -> sharedPreferences.getLong(key, 0)
            Set::class -> sharedPreferences.getStringSet(key, mutableSetOf())
            List::class -> sharedPreferences.getStringSet(key, mutableSetOf<String>()).toMutableList()
            else -> throw RuntimeException("Type not allowed for getPrefs")
        }

        // The cast is unchecked. The caller's reified T must match the type branch taken above.
        return pref as T
    }

    // Local Variables
    private val _deepLinkQueue: MutableList<String> by lazy { getPref(KEY_deepLinkQueue) }
}
