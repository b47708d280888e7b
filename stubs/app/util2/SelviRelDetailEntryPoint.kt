// Stands in for androidx.activity's SystemBarStyle under the second renamed name the stylers use (app.util2.SelviRelDetailEntryPoint).
package app.util2

typealias SelviRelDetailEntryPoint = SystemBarStyle
