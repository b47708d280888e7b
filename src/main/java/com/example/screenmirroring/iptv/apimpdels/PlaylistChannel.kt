/*
 * Holds one playlist entry, with its tvg and group metadata and stream URL.
 */
package com.example.screenmirroring.iptv.apimpdels

data class PlaylistChannel(
    val tvgId: String,
    val tvgLogo: String,
    val groupTitle: String,
    val name: String,
    val streamUrl: String
)
