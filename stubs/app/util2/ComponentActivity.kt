// Stands in for androidx.activity.ComponentActivity under the renamed name app.util2.ComponentActivity.
package app.util2

typealias ComponentActivity = androidx.activity.ComponentActivity
