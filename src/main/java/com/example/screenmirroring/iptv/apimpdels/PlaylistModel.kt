/*
 * Pairs a playlist file with a stored channel count that is not recomputed from it.
 */
package com.example.screenmirroring.iptv.apimpdels

import java.io.File

data class PlaylistModel(
    val filePath: File,
    val channelCount: Int
)
