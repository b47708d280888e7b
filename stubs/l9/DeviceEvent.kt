// Stands in for Samsung SmartView SDK's Service under the name the network monitor uses (l9.DeviceEvent).
package l9

typealias DeviceEvent = n_2
