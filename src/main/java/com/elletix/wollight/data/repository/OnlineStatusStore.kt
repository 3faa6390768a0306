package com.elletix.wollight.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** Each device's last known online state, by device id, shared by the whole app. */
@Singleton
class OnlineStatusStore @Inject constructor() {
    private val _statuses = MutableStateFlow<Map<Long, Boolean>>(emptyMap())
    val statuses: StateFlow<Map<Long, Boolean>> = _statuses.asStateFlow()

    fun set(deviceId: Long, online: Boolean) = _statuses.update { it + (deviceId to online) }

    fun remove(deviceId: Long) = _statuses.update { it - deviceId }
}
