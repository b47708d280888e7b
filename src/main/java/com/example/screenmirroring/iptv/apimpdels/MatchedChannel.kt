/*
 * Pairs a channel with one of its streams as a single value.
 */
package com.example.screenmirroring.iptv.apimpdels

data class MatchedChannel(
    val channel: Channel,
    val stream: Stream
)
