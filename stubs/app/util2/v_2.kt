// Stands in for the renamed androidx.activity EdgeToEdge entry (app.util2.v_2): a(activity) = EdgeToEdge.enable with the default bar styles.
package app.util2

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

object v_2 {
    @JvmStatic
    fun a(activity: ComponentActivity) {
        activity.enableEdgeToEdge()
    }
}
