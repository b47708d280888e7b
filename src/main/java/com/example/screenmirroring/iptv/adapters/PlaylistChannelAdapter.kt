package com.example.screenmirroring.iptv.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.apimpdels.PlaylistChannel

/**
 * The channels of a saved M3U playlist: logo (tvg-logo) and name. A tap hands the channel to
 * onItemClick.
 */
class PlaylistChannelAdapter(
    channels: List<PlaylistChannel>,
    val onItemClick: (PlaylistChannel) -> Unit
) : RecyclerView.Adapter<PlaylistChannelAdapter.ChannelViewHolder>() {

    var channels: List<PlaylistChannel> = channels.toList()
        private set

    class ChannelViewHolder(view: View, val logo: ImageView, val name: TextView) : RecyclerView.ViewHolder(view)

    /** Shows a new list of channels (the list is copied). */
    fun updateList(newChannels: List<PlaylistChannel>) {
        channels = newChannels.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = channels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val context = parent.context
        val card = ItemViews.card(context)
        val logo = ItemViews.picture(context, 56)
        val name = ItemViews.text(context, 13f)
        card.addView(logo)
        card.addView(name)
        return ChannelViewHolder(card, logo, name)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = channels[position]
        holder.name.text = channel.name
        Glide.with(holder.logo)
            .load(channel.tvgLogo.ifBlank { null })
            .placeholder(R.drawable.ic_iptv_channel)
            .error(R.drawable.ic_iptv_channel)
            .into(holder.logo)
        holder.itemView.setOnClickListener { onItemClick(channel) }
    }
}
