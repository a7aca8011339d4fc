/*
 * Room entity for table tbl_blocklist_system whose primary key is the data column itself, so each
 * data string can appear at most once, paired with a type.
 */
package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_blocklist_system", indices = [Index(value = ["data"], unique = true)])
data class BlocklistSystemModel(@PrimaryKey
                                @ColumnInfo(name = "data")
                                var data: String = "",

                                @ColumnInfo(name = "type")
                                var type: String = "") {

    override fun toString(): String {
        return "ModelBlocklistSystem(Data=$data, Type=$type)"
    }
}
