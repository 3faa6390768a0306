package com.elletix.wollight.model

/** A registered device: where to ping it, and where Wake-on-LAN sends its magic packet. */
data class Device(
    val id: Long = 0,
    val name: String,
    val ipAddress: String,
    val macAddress: String? = null,
    val broadcastAddress: String = "255.255.255.255",
    val port: Int = 9,
)
