package app.ui.dispatch

import app.cast.DeviceInfo

/** The list of found devices the discovery screens show. */
typealias DeviceList = C.k_2<DeviceInfo>
