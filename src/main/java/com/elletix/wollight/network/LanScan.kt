package com.elletix.wollight.network

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import java.io.Closeable
import java.net.Inet4Address
import java.nio.ByteBuffer
import kotlinx.coroutines.CompletableDeferred

enum class LanScanFailure {
    NETWORK_CHANGED, NETWORK_UNAVAILABLE, NO_LAN, NO_IPV4, AMBIGUOUS_LAN, SUBNET_TOO_LARGE, NO_TARGETS
}

class LanScanException(val reason: LanScanFailure) : Exception(reason.name)

/** An IPv4 subnet; [network] is its masked address as a big-endian Int. */
data class IpSubnet(val network: Int, val prefixLength: Int) {
    companion object {
        /** The subnet holding [address], e.g. a LinkAddress's address and prefix length. */
        fun of(address: Inet4Address, prefixLength: Int) =
            IpSubnet(ByteBuffer.wrap(address.address).int and netmask(prefixLength), prefixLength)
    }
}

/** A /22 holds 1022 hosts; any larger subnet exceeds the 1024-host limit of a scan. */
private const val MIN_SCAN_PREFIX = 22

private fun netmask(prefixLength: Int) = (0xFFFFFFFFL shl (32 - prefixLength)).toInt()

/**
 * The subnet's host addresses in ascending order: without the network and broadcast
 * addresses, except for /31 (both addresses) and /32 (the one address).
 */
fun scanTargets(subnet: IpSubnet): List<String> {
    if (subnet.prefixLength < MIN_SCAN_PREFIX) throw LanScanException(LanScanFailure.SUBNET_TOO_LARGE)
    val size = 1L shl (32 - subnet.prefixLength)
    val base = (subnet.network and netmask(subnet.prefixLength)).toLong() and 0xFFFFFFFFL
    val hosts = if (size <= 2) base until base + size else base + 1 until base + size - 1
    if (hosts.isEmpty()) throw LanScanException(LanScanFailure.NO_TARGETS)
    return hosts.map { "${it shr 24 and 255}.${it shr 16 and 255}.${it shr 8 and 255}.${it and 255}" }
}

/** The IPv4 subnets of [links]' addresses. */
internal fun ipv4Subnets(links: LinkProperties): Set<IpSubnet> =
    links.linkAddresses.mapNotNull { la -> (la.address as? Inet4Address)?.let { IpSubnet.of(it, la.prefixLength) } }.toSet()

/**
 * Completes [changed] once the default network stops being [network] (another network, lost)
 * or its IPv4 link addresses differ from those at start. Callbacks repeating the start state are ignored.
 */
class LanNetworkTracker(
    private val connectivityManager: ConnectivityManager,
    private val network: Network,
) : Closeable {
    val changed = CompletableDeferred<Unit>()
    private val addresses = connectivityManager.getLinkProperties(network)?.let(::addressesOf)

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(n: Network) {
            if (n != network) changed.complete(Unit)
        }

        override fun onLost(n: Network) {
            changed.complete(Unit)
        }

        override fun onLinkPropertiesChanged(n: Network, links: LinkProperties) {
            if (n != network || addressesOf(links) != addresses) changed.complete(Unit)
        }
    }

    init {
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    fun checkValid() {
        if (changed.isCompleted) throw LanScanException(LanScanFailure.NETWORK_CHANGED)
    }

    override fun close() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    // IPv4 only, and without lifetimes and flags, which change while the address stays.
    private fun addressesOf(links: LinkProperties) =
        links.linkAddresses.filter { it.address is Inet4Address }.map { it.address to it.prefixLength }.toSet()
}
