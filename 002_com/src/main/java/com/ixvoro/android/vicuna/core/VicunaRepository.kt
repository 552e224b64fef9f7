/*
 * Wraps a Room VicunaDatabase and answers phone-number lookups scoped by sscode as MatchResult
 * lists. initDatabase must run first: before it, every search returns null and inserts and deletes
 * do nothing. searchTelNumber fuzzily matches an 11-character number against local or server
 * records, while searchTelSuffix and searchExactTel read only the server table. Server rows pass
 * through toRecords so every search builds its results from TelName.
 */
package com.ixvoro.android.vicuna.core

import android.content.Context
import android.util.Log

import androidx.room.Room

import com.ixvoro.android.vicuna.core.db.TelName
import com.ixvoro.android.vicuna.core.db.TelNameServer
import com.ixvoro.android.vicuna.core.db.VicunaDatabase

import java.util.ArrayList
import java.util.Calendar

class VicunaRepository {
    private val logTag = "Vicuna"
    private val databaseName = "vicunadatabase"
    /**
     * Shared with matchEntry: each searchTelNumber call stores its limit here before matching.
     */
    private var maxDiff = 2
    private var database: VicunaDatabase? = null

    fun getDatabase(): VicunaDatabase? = database

    /**
     * Sorts by ascending diffCount, then descending num: (diff 0, num 3) comes before (diff 1, num
     * 9), which comes before (diff 1, num 2). Null elements throw.
     */
    private object MatchComparator : Comparator<MatchResult> {
        override fun compare(o1: MatchResult?, o2: MatchResult?): Int {
            return compareMatch(o1!!, o2!!)
        }

        fun compareMatch(first: MatchResult, second: MatchResult): Int {
            return if (second.diffCount == first.diffCount) {
                second.num - first.num
            } else {
                first.diffCount - second.diffCount
            }
        }
    }

    fun initDatabase(context: Context) {
        database = Room.databaseBuilder(context, VicunaDatabase::class.java, databaseName)
            .addMigrations(VicunaMigration.Migration1_2())
            .addMigrations(VicunaMigration.Migration2_3())
            .build()
    }

    fun clearHistory(days: Int) {
        if (database == null) {
            Log.w(logTag, "db is null,can't clear db")
            return
        }
        // The cutoff is the same time of day `days` calendar days ago, in epoch milliseconds; only
        // the telname table is pruned.
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, -days)
        database?.telNameDao()?.deleteBefore(c.timeInMillis)
    }

    fun insertTelNameServer(telNameServer: TelNameServer) {
        database?.telNameServerDao()?.insert(telNameServer)
    }

    fun removeTelNameServer(telNameServer: TelNameServer) {
        database?.telNameServerDao()?.delete(telNameServer)
    }

    fun searchTelNumber(
        sscode: String,
        tel: String,
        maxDiff: Int,
        useServer: Boolean,
        stopOnExact: Boolean,
    ): List<MatchResult>? {
        if (tel.isEmpty()) {
            return null
        }
        this.maxDiff = maxDiff
        var names: Array<TelName>? = null
        // useServer picks telnameserver (converted via toRecords) or the local telname table.
        if (useServer) names = toRecords(database?.telNameServerDao()?.findBySscode(sscode)) else names =
            database?.telNameDao()?.findBySscode(sscode)
        if (names == null || names.isEmpty()) {
            return null
        }
        val results: MutableList<MatchResult> = ArrayList()
        for (name in names) {
            // Input that is not exactly 11 characters adds nothing, giving an empty list rather
            // than null when records exist.
            if (tel.length == 11) {
                var matchResult: MatchResult? = null

                if (tel == name.tel) {
                    // With stopOnExact, an exact hit discards the near matches found so far and
                    // stops the loop, so the caller gets an empty list; otherwise the hit is kept
                    // with diffCount 0.
                    if (stopOnExact) {
                        results.clear()
                        break
                    } else {
                        matchResult = MatchResult(name.tel, name.name, name.num, 0, null)
                    }
                } else {
                    matchResult = matchEntry(tel, name)
                }
                if (matchResult != null) {
                    results.add(matchResult)
                }
            }
        }
        results.sortWith(MatchComparator)
        return results
    }

    /**
     * 逐位比较两个 11 位号码，不同位数超过 maxDiff 时返回 null
     */
    private fun matchEntry(tel: String, record: TelName): MatchResult? {
        if (record.tel == null || record.tel!!.isEmpty()) {
            return null
        }
        if (tel.length == 11 && record.tel!!.length == 11) {
            val diffPositions: MutableList<Int> = ArrayList()
            // With maxDiff 2, 13800138000 against 13800138011 differs at positions 9 and 10 and
            // gives diffCount 2; a third difference returns null as soon as it appears.
            for (i in 0 until tel.length) {
                if (tel[i] != record.tel!![i]) {
                    diffPositions.add(i)
                }
                if (diffPositions.size > maxDiff) {
                    return null
                }
            }
            if (diffPositions.isEmpty()) {
                return MatchResult(record.tel, record.name, record.num, 0, null)
            }
            return MatchResult(record.tel, record.name, record.num, diffPositions.size, diffPositions)
        }
        return null
    }

    /**
     * 按手机号码片段 telS7、telE4 进行搜索，两者均为空白时返回 null
     */
    fun searchTelSuffix(sscode: String, telS7: String, telE4: String): List<MatchResult>? {
        if (telS7.isBlank() && telE4.isBlank()) {
            return null
        }
        var names: Array<TelName>? = null
        // The branches test isNotEmpty, so a whitespace-only fragment is still sent when the other
        // fragment is non-blank.
        if (telS7.isNotEmpty() && telE4.isNotEmpty()) {
            names = toRecords(database?.telNameServerDao()?.findByTelPrefixAndSuffix(sscode, telS7, telE4))
        } else if (telS7.isNotEmpty()) {
            names = toRecords(database?.telNameServerDao()?.findByTelPrefix(sscode, telS7))
        } else if (telE4.isNotEmpty()) {
            names = toRecords(database?.telNameServerDao()?.findByTelSuffix(sscode, telE4))
        }
        return toMatchResults(names)
    }

    /**
     * 按手机号码进行搜索
     */
    fun searchExactTel(sscode: String, tel: String): List<MatchResult>? {
        if (tel.isBlank()) {
            return null
        }
        // Only the server table is read; results carry diffCount 0 and no positions.
        val names = toRecords(database?.telNameServerDao()?.findByTel(sscode, tel))
        return toMatchResults(names)
    }

    /**
     * Null or empty input yields null, the same as a blank search argument.
     */
    private fun toMatchResults(names: Array<TelName>?): List<MatchResult>? {
        if (names == null || names.isEmpty()) {
            return null
        }
        val results: MutableList<MatchResult> = ArrayList()
        for (name in names) {
            results.add(MatchResult(name.tel, name.name, name.num, 0, null))
        }
        return results
    }

    /**
     * Keeps input order and converts each row with toTelName; null or empty input yields null.
     */
    private fun toRecords(names: Array<TelNameServer>?): Array<TelName>? {
        if (names == null || names.isEmpty()) {
            return null
        }
        var results = arrayOf<TelName>()
        for (name in names) {
            results += name.toTelName()
        }
        return results
    }
}
