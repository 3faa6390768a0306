/*
 * Probes each address from scanTargets(subnet) concurrently and returns (ip, resolved name) pairs
 * for the addresses whose probe returned true. Between steps, each probe checks for cancellation
 * and calls tracker.checkValid(). A select races the whole scan against tracker.changed, so a
 * network change cancels the scan and throws.
 */
package com.elletix.wollight.network

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Semaphore

internal suspend fun scanLanTargets(
    subnet: IpSubnet,
    tracker: LanNetworkTracker,
    onProgress: (scanned: Int, total: Int) -> Unit,
    probe: suspend (ip: String) -> Boolean,
    resolve: suspend (ip: String) -> String,
): List<Pair<String, String>> = coroutineScope {
    val targets = scanTargets(subnet)
    val scanned = AtomicInteger()
    // Limits concurrent probe and resolve work to 32 targets; the finally block returns the permit
    // even when a check throws.
    val throttle = Semaphore(32)
    tracker.checkValid()
    onProgress(0, targets.size)

    val scan = async {
        targets.map { ip ->
            async {
                throttle.acquire()
                try {
                    ensureActive()
                    tracker.checkValid()
                    val found = probe(ip)
                    ensureActive()
                    tracker.checkValid()
                    val pair: Pair<String, String>? = if (found) ip to resolve(ip) else null
                    ensureActive()
                    tracker.checkValid()
                    // The counter rises once per target that gets through every check, so with N
                    // targets the final call reports (N, N).
                    onProgress(scanned.incrementAndGet(), targets.size)
                    pair
                } finally {
                    throttle.release()
                }
            }
        }.awaitAll().filterNotNull()
    }
    // Whichever finishes first wins: a network change aborts the scan.
    select<List<Pair<String, String>>> {
        // If tracker.changed completes first, the scan and all its child probes are cancelled and
        // the call fails with NETWORK_CHANGED.
        tracker.changed.onAwait {
            scan.cancel()
            throw LanScanException(LanScanFailure.NETWORK_CHANGED)
        }
        scan.onAwait {
            // Validity is checked again here because the network may have become invalid after the
            // last probe's own check.
            tracker.checkValid()
            it
        }
    }
}
