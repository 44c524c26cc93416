/*
 * Renders each SelectFont as a row whose label is the font resource's entry name, drawn in that
 * same font, with a check icon shown only when the entry is selected. A tap reports the row's
 * position to the caller's lambda, and the caller keeps the selection state and decides what to
 * redraw.
 */
package com.solvilix.selectFont.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvilix.databinding.ItemSelectFontBinding
import com.solvilix.selectFont.models.SelectFont

class SelectFontAdapter(
    private val context: Context,
    private val dataList: List<SelectFont>,
    private val onclick: (Int) -> Unit
) : RecyclerView.Adapter<SelectFontAdapter.ViewHolder>() {

    interface OnClickListener {
        fun onClick(position: Int)
    }

    class ViewHolder(val binding: ItemSelectFontBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSelectFontBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        val binding = holder.binding
        // The label is the resource entry name, so R.font.beauty is shown as beauty.
        binding.tvOption.text = context.resources.getResourceEntryName(item.fontId)
        binding.tvOption.typeface = ResourcesCompat.getFont(context, item.fontId)
        binding.ivIsSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        // The position is captured when the row is bound, and the caller uses it to index its own
        // list.
        binding.root.setOnClickListener { onclick.invoke(position) }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
