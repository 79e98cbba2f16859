package com.pelvalix.common.click

import android.content.Context
import com.pelvalix.common.CastBaseApp

/**
 * The signed-in user's cached data, kept in its own preferences file.
 */
class CastLoginCache private constructor() {

    fun clear() {
        // apply clears the in-memory values at once and writes to disk in the background.
        CastBaseApp.instance.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        private const val NAME = "login_cache"
        val instance = CastLoginCache()
    }
}
