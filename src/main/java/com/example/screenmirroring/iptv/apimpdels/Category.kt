package com.example.screenmirroring.iptv.apimpdels

/**
 * Element type of getCategories (categories.json); property names mirror the JSON keys.
 */
data class Category(
    val id: String,
    val name: String
)
