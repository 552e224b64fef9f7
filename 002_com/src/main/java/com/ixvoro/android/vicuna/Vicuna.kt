/*
 * Facade over VicunaRepository. The constructor opens the database at once, and the write methods
 * pass TelNameServer rows on to the repository. The three lookups run repository searches and map
 * each MatchResult to a PhoneCandidate built from its tel and name.
 */
package com.ixvoro.android.vicuna

import android.content.Context

import com.ixvoro.android.vicuna.core.MatchResult
import com.ixvoro.android.vicuna.core.PhoneCandidate
import com.ixvoro.android.vicuna.core.VicunaRepository
import com.ixvoro.android.vicuna.core.db.TelNameServer

/**
 * The recipient name book of the app: opens the vicuna database and matches phone numbers against
 * the names synced from the server.
 */
class Vicuna(context: Context) {
    private val core = VicunaRepository()
    private var syncInterval = 0

    init {
        core.initDatabase(context)
    }

    fun getCore(): VicunaRepository = core

    fun setSyncInterval(syncInterval: Int) {
        this.syncInterval = syncInterval
    }

    fun insert(telNameServer: TelNameServer) {
        core.insertTelNameServer(telNameServer)
    }

    fun update(telNameServer: TelNameServer) {
        // If the repository has no database, the safe calls make this update do nothing.
        core.getDatabase()?.telNameServerDao()?.update(telNameServer)
    }

    fun queryCorrections(
        sscode: String,
        tel: String,
        maxDiff: Int,
        useServer: Boolean,
        stopOnExact: Boolean,
    ): List<PhoneCandidate>? = toCandidates(core.searchTelNumber(sscode, tel, maxDiff, useServer, stopOnExact))

    fun matchByPrefixSuffix(sscode: String, telS7: String, telE4: String): List<PhoneCandidate>? =
        toCandidates(core.searchTelSuffix(sscode, telS7, telE4))

    fun matchByPhone(sscode: String, tel: String): List<PhoneCandidate>? =
        toCandidates(core.searchTelSuffix(sscode, tel, ""))

    private fun toCandidates(results: List<MatchResult>?): List<PhoneCandidate>? =
        results?.map { PhoneCandidate(it.tel, it.name) }
}
