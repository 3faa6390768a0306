package com.elletix.wollight.data.repository

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.elletix.wollight.model.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/** The registered devices, kept in an SQLite database so that they survive a restart. */
class DeviceRepository(context: Context) {
    private val helper = object : SQLiteOpenHelper(context, "devices.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL(
            "CREATE TABLE devices (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, " +
                "ip_address TEXT NOT NULL, mac_address TEXT, broadcast_address TEXT NOT NULL, port INTEGER NOT NULL)",
        )

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }
    private val _devices = MutableStateFlow<List<Device>?>(null)

    /** All devices by name; null until first loaded by [refresh]. */
    val devices: StateFlow<List<Device>?> = _devices.asStateFlow()

    suspend fun refresh() = io { reload() }

    suspend fun get(id: Long): Device? = io { query("id = ?", arrayOf(id.toString())).firstOrNull() }

    suspend fun add(device: Device): Long = io {
        helper.writableDatabase.insertOrThrow("devices", null, values(device)).also { reload() }
    }

    /** False when no stored device has [device]'s id. */
    suspend fun update(device: Device): Boolean = io {
        val rows = helper.writableDatabase.update("devices", values(device), "id = ?", arrayOf(device.id.toString()))
        reload()
        rows > 0
    }

    suspend fun delete(id: Long) = io {
        helper.writableDatabase.delete("devices", "id = ?", arrayOf(id.toString()))
        reload()
    }

    private fun reload() {
        _devices.value = query(null, null)
    }

    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    private fun query(selection: String?, args: Array<String>?): List<Device> =
        helper.readableDatabase.query("devices", null, selection, args, null, null, "name").use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                Device(
                    id = it.getLong(0),
                    name = it.getString(1),
                    ipAddress = it.getString(2),
                    macAddress = it.getString(3),
                    broadcastAddress = it.getString(4),
                    port = it.getInt(5),
                )
            }.toList()
        }

    private fun values(device: Device) = ContentValues().apply {
        put("name", device.name)
        put("ip_address", device.ipAddress)
        put("mac_address", device.macAddress)
        put("broadcast_address", device.broadcastAddress)
        put("port", device.port)
    }
}
