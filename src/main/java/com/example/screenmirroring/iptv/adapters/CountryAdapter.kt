package com.example.screenmirroring.iptv.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.screenmirroring.iptv.apimpdels.Country

/**
 * The IPTV country grid: each country's flag and name. A tap hands the country to onItemClick.
 */
class CountryAdapter(
    countries: List<Country>,
    val onItemClick: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    var countries: List<Country> = countries.toList()
        private set

    class CountryViewHolder(view: View, val flag: TextView, val name: TextView) : RecyclerView.ViewHolder(view)

    /** Shows a new list of countries. */
    fun updateList(newCountries: List<Country>) {
        countries = newCountries.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val context = parent.context
        val card = ItemViews.card(context)
        val flag = ItemViews.text(context, 32f)
        val name = ItemViews.text(context, 13f)
        card.addView(flag)
        card.addView(name)
        return CountryViewHolder(card, flag, name)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countries[position]
        holder.flag.text = country.flag
        holder.name.text = country.name
        holder.itemView.setOnClickListener { view -> handleCountryClick(this, country, view) }
    }

    companion object {
        @JvmStatic
        fun handleCountryClick(adapter: CountryAdapter, country: Country, view: View?) {
            adapter.onItemClick(country)
        }
    }
}
