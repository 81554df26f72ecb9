package com.unity3d.services.identifiers.installationid

import android.content.Context

class c_2(
    private val context: Context,
    private val settingsFile: String,
    private val key: String
): a_2 {

    override fun a(): String {
        val prefs = context.getSharedPreferences(settingsFile, Context.MODE_PRIVATE)
        return prefs.getString(key, "") ?: ""
    }

    override fun a(id: String) {
        val prefs = context.getSharedPreferences(settingsFile, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(key, id)
        // apply() writes to disk asynchronously, but a() sees the new value in memory right away.
        editor.apply()
    }
}
