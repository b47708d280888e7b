package com.example.screenmirroring.iptv.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.screenmirroring.R
import com.example.screenmirroring.iptv.apimpdels.MatchedChannel

/**
 * The channel grid of a country: each channel's logo and name. A tap hands the channel (with its
 * stream) to onItemClick.
 */
class ChannelAdapter(
    channels: List<MatchedChannel>,
    val onItemClick: (MatchedChannel) -> Unit
) : RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder>() {

    var channels: List<MatchedChannel> = channels.toList()
        private set

    class ChannelViewHolder(view: View, val logo: ImageView, val name: TextView) : RecyclerView.ViewHolder(view)

    /** Shows a new list of channels (the list is copied). */
    fun updateList(newChannels: List<MatchedChannel>) {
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
        val matched = channels[position]
        holder.name.text = matched.channel.name
        Glide.with(holder.logo)
            .load(matched.channel.logo)
            .placeholder(R.drawable.ic_iptv_channel)
            .error(R.drawable.ic_iptv_channel)
            .into(holder.logo)
        holder.itemView.setOnClickListener { onItemClick(matched) }
    }
}
