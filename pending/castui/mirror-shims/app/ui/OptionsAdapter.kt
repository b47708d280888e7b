package app.ui
// MIRROR-ONLY SHIM (castui): kind 1 rows of the real OptionsAdapter.
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.screenmirroring.tvcasting.ui.CastingMediaPlayerActivity
class OptionsAdapter(context: CastingMediaPlayerActivity, photosList: ArrayList<*>, photoClick: CastingMediaPlayerActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = 0
    val items: Any = photosList
    override fun getItemCount() = (items as ArrayList<*>).size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
