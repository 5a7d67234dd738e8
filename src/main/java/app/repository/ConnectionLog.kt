package app.repository

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel

/** One entry of the app's log as LogBuffer keeps it, table `connectionLog` of the new database. */
@Entity(tableName = "connectionLog")
data class ConnectionLog(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val logTime: Long,
    val message: String,
    val logLevel: LogLevel,
    val deviceType: DeviceType,
    val module: String,
)
