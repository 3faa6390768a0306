package com.elletix.wollight.domain.usecase

/**
 * Result of diagnosing whether a registered device's IP may have drifted, based
 * on a provided list of scan results.
 *
 * A candidate is only proposed when exactly one is unambiguous. Multiple
 * candidate IPs for the same MAC are reported as an ambiguity, never auto-picked.
 */
sealed class IpDriftCandidate {
    /** Exactly one candidate IP, different from the registered IP, for the registered MAC. */
    data class Found(val newIpAddress: String) : IpDriftCandidate()

    /** No scan result matches the registered MAC, the only match has the registered IP,
     *  or the registered device itself has no normalizable MAC address to search with. */
    data object None : IpDriftCandidate()

    /** Two or more distinct IPs were found for the registered MAC. */
    data object Ambiguous : IpDriftCandidate()
}
