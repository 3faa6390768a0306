package com.elletix.wollight.util

object MacAddressNormalizer {
    private val FORMAT = Regex("[0-9A-Fa-f]{2}([:-]?)[0-9A-Fa-f]{2}(\\1[0-9A-Fa-f]{2}){4}")

    /** "AA:BB:CC:DD:EE:FF" for 12 hex digits, bare or paired with ':' or '-'; null otherwise. */
    fun normalize(mac: String?): String? {
        val text = mac?.trim()?.takeIf { FORMAT.matches(it) } ?: return null
        return text.filter { it != ':' && it != '-' }.uppercase().chunked(2).joinToString(":")
    }
}
