package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Focus-mode list entry (tbl_focus_blocklist), shaped like BlocklistModel: type is "keyword", "url"
 * or "app", and for "app" rows data holds the package name.
 */
@Entity(tableName = "tbl_focus_blocklist", indices = [Index(value = ["data"], unique = true)])
data class FocusEntry(@PrimaryKey
                      @ColumnInfo(name = "id")
                      var id: String = "",

                      @ColumnInfo(name = "data")
                      var data: String = "",

                      @ColumnInfo(name = "type")
                      var type: String = "",

                      @ColumnInfo(name = "date")
                      var date: String = "",

                      @ColumnInfo(name = "Time")
                      var time: String = "",

                      var isSelected: Boolean = false,

                      var isEnabled: Boolean = false)
