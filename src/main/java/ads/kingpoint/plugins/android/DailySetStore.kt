/*
 * Keeps per-key string sets in AdPlugin's shared preferences, where each entry is an
 * epoch-millisecond timestamp, and drops entries from earlier days. Every read writes the pruned
 * set back, and adding goes through that read, so a write never keeps a stale entry.
 */
package ads.kingpoint.plugins.android

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object DailySetStore {

    // Keeps only entries whose timestamp (epoch millis) falls after the start of today.
    fun loadTodayEntries(key: String): MutableSet<String> {
        val storedValues = AdPlugin.sp.getStringSet(key, HashSet()) ?: HashSet()
        val date = LocalDate.now()
        // Zero-pads month and day, so month 3 becomes "03", to match the yyyy-MM-dd pattern below.
        val todayBeginning = "${date.year}-${if (date.monthValue < 10) "0" + date.monthValue.toString() else date.monthValue.toString()}-${if (date.dayOfMonth < 10) "0" + date.dayOfMonth.toString() else date.dayOfMonth.toString()} " +
                "00:00:00"
        // Reads that text as local midnight in the system zone and converts it to epoch millis.
        val todayStartMillis: Long = LocalDateTime
            .parse(todayBeginning, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
        // The comparison is strict, so an entry exactly at midnight is dropped; an entry that is
        // not a number makes toLong throw NumberFormatException.
        val filtered = storedValues.filterTo(ArrayList()) { it.toLong() > todayStartMillis }
        // Builds a new set instead of changing the one SharedPreferences returned.
        val result = filtered.toMutableSet()
        val prefsEdit = AdPlugin.sp.edit()
        prefsEdit.putStringSet(key, result)
        prefsEdit.apply()
        return result
    }

    /**
     * Prunes first, then adds; a value that is already present is stored only once, because the
     * entries form a set.
     */
    fun addEntry(key: String, value: String) {
        val entries = loadTodayEntries(key)
        entries.add(value)
        val prefsEdit = AdPlugin.sp.edit()
        prefsEdit.putStringSet(key, entries)
        prefsEdit.apply()
    }
}
