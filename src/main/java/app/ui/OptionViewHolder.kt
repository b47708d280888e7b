package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.screenmirroring.R

/** One row of the player's option list: its name and the check shown on the chosen row. */
class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById(R.id.optionText)
    val checkView: ImageView = view.findViewById(R.id.optionCheck)
}
