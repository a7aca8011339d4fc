/*
 * Room entity for table tbl_blocklist that stores a data string with its type, date and time under
 * a string id. All parameters have defaults, which gives Room a no-argument constructor.
 */
package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on data rejects a second row with the same data, even when its id differs. The
 * time field is stored in the column named Time.
 */
@Entity(tableName = "tbl_blocklist", indices = [Index(value = ["data"], unique = true)])
data class BlocklistModel(@PrimaryKey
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

                          var isEnabled: Boolean = false) {

    override fun toString(): String {
        return "ModelBlocklist(ID=$id, Data=$data, Type=$type, Date=$date, time=$time, isSelected=$isSelected, isEnabled=$isEnabled)"
    }
}
