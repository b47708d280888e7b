/*
 * Holds one stream's channel and URL, with optional timeshift, referrer and user-agent values.
 */
package com.example.screenmirroring.iptv.apimpdels

data class Stream(
    val channel: String,
    val url: String,
    val timeshift: String?,
    val http_referrer: String?,
    val user_agent: String?
)
