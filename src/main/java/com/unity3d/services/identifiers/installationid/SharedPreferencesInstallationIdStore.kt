package com.unity3d.services.identifiers.installationid

import android.content.Context

class SharedPreferencesInstallationIdStore(
    private val context: Context,
    private val settingsFile: String,
    private val key: String
): InstallationIdStore {

    override fun getInstallationId(): String {
        val prefs = context.getSharedPreferences(settingsFile, Context.MODE_PRIVATE)
        return prefs.getString(key, "") ?: ""
    }

    override fun setInstallationId(id: String) {
        val prefs = context.getSharedPreferences(settingsFile, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(key, id)
        // apply() writes to disk asynchronously, but getInstallationId() sees the new value in memory
        // right away.
        editor.apply()
    }
}
