// Stands in for media3-ui's TimeBar (renamed I1.S_2): the served interface.
package I1

typealias S_2 = androidx.media3.ui.TimeBar
