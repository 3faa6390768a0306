package com.elletix.wollight.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.net.InetAddress
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IpScanner @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val netBiosResolver: NetBiosResolver,
    private val mdnsResolver: MdnsResolver,
) {
    /**
     * Probes every host of the active Wi-Fi or Ethernet network's IPv4 subnet and returns
     * `ip to name` for each that answered (the IP itself when no name resolves).
     * Throws [LanScanException] when there is no single such subnet or the network changes.
     */
    suspend fun scan(onProgress: (count: Int, total: Int) -> Unit): List<Pair<String, String>> {
        val cm = context.getSystemService(ConnectivityManager::class.java)
            ?: throw LanScanException(LanScanFailure.NETWORK_UNAVAILABLE)
        val network = cm.activeNetwork ?: throw LanScanException(LanScanFailure.NETWORK_UNAVAILABLE)
        val caps = cm.getNetworkCapabilities(network)
        if (caps?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true &&
            caps?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) != true
        ) throw LanScanException(LanScanFailure.NO_LAN)
        val links = cm.getLinkProperties(network) ?: throw LanScanException(LanScanFailure.NETWORK_UNAVAILABLE)
        val subnets = ipv4Subnets(links)
        if (subnets.isEmpty()) throw LanScanException(LanScanFailure.NO_IPV4)
        val subnet = subnets.singleOrNull() ?: throw LanScanException(LanScanFailure.AMBIGUOUS_LAN)
        return LanNetworkTracker(cm, network).use { tracker ->
            scanLanTargets(
                subnet, tracker, onProgress,
                probe = { ip -> isReachable(ip) },
                resolve = { ip -> netBiosResolver.resolve(ip) ?: mdnsResolver.resolve(ip) ?: ip },
            )
        }
    }

    private suspend fun isReachable(ip: String) = withContext(Dispatchers.IO) {
        try {
            InetAddress.getByName(ip).isReachable(PROBE_TIMEOUT_MS)
        } catch (e: IOException) {
            false
        }
    }

    private companion object {
        const val PROBE_TIMEOUT_MS = 500
    }
}
