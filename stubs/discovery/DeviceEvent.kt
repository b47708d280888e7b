// Stands in for the Samsung SmartView search's found/lost event (renamed discovery.DeviceEvent): the TV service itself.
package discovery

typealias DeviceEvent = l9.n_2
