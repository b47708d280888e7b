/*
 * Reacts to a finished task holding an a_2. If task.m() is true, its result j() and the activity
 * go to manager.k, and a q_2 is attached to the returned object through b. Action 0 expects a
 * CastingMediaPlayerActivity and uses q_2(1); any other action expects a HomeActivity and uses
 * q_2(2). If m() is false, nothing happens.
 */
package app.casting.callbacks

import A7.a_2
import I0.q_2
import Y6.c_2
import Y6.h_2
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
import com.example.screenmirroring.ui.activities.HomeActivity
import com.google.android.gms.internal.measurement.x_2
import i.n_2

class ReviewFlowCompleteListener(private val manager: x_2, private val activity: n_2, private val action: Int) : c_2<a_2> {
    override fun b(task: h_2<a_2>) {
        when (action) {
            0 -> {
                val castingActivity = activity as CastingMediaPlayerActivity
                if (task.m()) {
                    val reviewInfo: a_2 = task.j()
                    val reviewFlow = manager.k(castingActivity, reviewInfo)
                    reviewFlow.b(q_2(1))
                }
            }
            else -> {
                val homeActivity = activity as HomeActivity
                if (task.m()) {
                    val reviewInfo: a_2 = task.j()
                    val reviewFlow = manager.k(homeActivity, reviewInfo)
                    reviewFlow.b(q_2(2))
                }
            }
        }
    }
}
