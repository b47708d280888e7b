// Stands in for the renamed AppCompatActivity (i.n_2).
package i

typealias n_2 = androidx.appcompat.app.AppCompatActivity
