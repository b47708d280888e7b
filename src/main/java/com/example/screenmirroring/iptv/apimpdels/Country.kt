/*
 * Holds one country entry, with all four properties non-nullable.
 */
package com.example.screenmirroring.iptv.apimpdels

data class Country(
    val name: String,
    val code: String,
    val languages: List<String>,
    val flag: String
)
