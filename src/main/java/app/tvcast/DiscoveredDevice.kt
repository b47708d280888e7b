package app.tvcast

/** A TV found by the Samsung search, as the search listener adds it. */
typealias DiscoveredDevice = SamsungDevice
