/*
 * Room entity for table tbl_history, keyed by a string id, that stores browser, blockedBy,
 * website, url and time as plain strings. Every constructor parameter has a default, so Kotlin
 * also generates a no-argument constructor that Room can use.
 */
package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_history")
data class BlockedHistoryModel(@PrimaryKey
                               @ColumnInfo(name = "id")
                               var id: String = "",

                               @ColumnInfo(name = "browser")
                               var browser: String = "",

                               @ColumnInfo(name = "blockedBy")
                               var blockedBy: String = "",

                               @ColumnInfo(name = "website")
                               var website: String = "",

                               @ColumnInfo(name = "url")
                               var url: String = "",

                               @ColumnInfo(name = "time")
                               var time: String = "",

                               var isSelected: Boolean = false,

                               var isEnabled: Boolean = false) {
    override fun toString(): String {
        return "ModelBlockedHistory(ID=$id, Browser=$browser, blockedBy=$blockedBy, Website=$website, URL=$url, time=$time, isSelected=$isSelected, isEnabled=$isEnabled)"
    }
}
