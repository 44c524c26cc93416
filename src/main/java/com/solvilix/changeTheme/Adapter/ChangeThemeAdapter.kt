/*
 * Shows a grid of theme preview images, each with a check mark that is visible only when that
 * item's isSelected flag is true. Glide loads each image at 400 by 800 and shows a placeholder
 * drawable until it arrives. Tapping an item's themely view marks that item alone as selected and
 * redraws every row, so only one check mark shows. The list comes from the caller and is changed
 * in place, so the caller sees the new flags as well.
 */
package com.solvilix.changeTheme.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solvilix.R
import com.solvilix.databinding.ItemThemeBinding
import com.solvilix.theme.model.ImageModel

class ChangeThemeAdapter(var context: Context, var imageList: ArrayList<ImageModel>) :
    RecyclerView.Adapter<ChangeThemeAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemThemeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_theme, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.imgCheck.visibility=View.INVISIBLE
        Log.e("Images","" +imageList.get(position).image)

        Glide.with(context).load(imageList.get(position).image)
            .override(400,800)
            .placeholder(R.drawable.theme_new_two)
            .into(holder.binding.imgTheme)
        // Visibility is set in both branches because a recycled holder keeps whatever visibility
        // its previous item left behind.
        if(imageList.get(position).isSelected){
            holder.binding.imgCheck.visibility=View.VISIBLE
        }else{
            holder.binding.imgCheck.visibility=View.INVISIBLE
        }
        holder.binding.themely.setOnClickListener {
            // For example, with three items and a tap at position 1, the flags become false, true,
            // false.
            for(i in imageList.indices){
                if(i==position){
                    imageList.get(i).isSelected=true
                }else{
                    imageList.get(i).isSelected=false
                }
            }
            // Every row is redrawn so that the item that was checked before loses its mark.
            notifyDataSetChanged()

        }

    }

    class ViewHolder(var binding: ItemThemeBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
