/*
 * Holds one channel record from the channels list; nullable properties mark values the data may
 * omit, while id, name, country and is_nsfw must be present.
 */
package com.example.screenmirroring.iptv.apimpdels

data class Channel(
    val id: String,
    val name: String,
    val alt_names: List<String>?,
    val network: String?,
    val owners: List<String>?,
    val country: String,
    val subdivision: String?,
    val city: String?,
    val broadcast_area: List<String>?,
    val languages: List<String>?,
    val categories: List<String>?,
    val is_nsfw: Boolean,
    val launched: String?,
    val closed: String?,
    val replaced_by: String?,
    val website: String?,
    val logo: String?
)
