/*
 * Shows category items as toggle rows in a RecyclerView and keeps a shared selection in step with
 * them. Each click flips the item's categoriesStatus and adds or removes its id in
 * CategoriesAdapter.selectedList, then rebinds every row so the colors follow the flags. The
 * DataItem objects and that shared collection hold the state between binds.
 */
package com.solvilix.changeCategory.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvilix.R
import com.solvilix.categories.adapter.CategoriesAdapter
import com.solvilix.changeCategory.model.DataItem
import com.solvilix.databinding.ItemCategoryBinding

class ChangeCategoryAdapter(var context: Context, var categoriesList: ArrayList<DataItem>) :
    RecyclerView.Adapter<ChangeCategoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemCategoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_category,
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    class ViewHolder(var binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    /**
     * Both branches set the text and background colors, so a recycled row never keeps the previous
     * item's look: selected rows are white on ButtonGrey, unselected rows black on white.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.tvCategoryItem.setText(categoriesList.get(position).name)
        if (categoriesList.get(position).categoriesStatus) {
            holder.binding.tvCategoryItem.setTextColor(context.getColor(R.color.colorWhite))
            holder.binding.tvCategoryItem.setBackgroundColor(context.getResources().getColor(R.color.ButtonGrey))
        } else {
            holder.binding.tvCategoryItem.setTextColor(context.getColor(R.color.black))
            holder.binding.tvCategoryItem.setBackgroundColor(context.getResources().getColor(R.color.colorWhite))
        }

        // The flag and the shared collection change together, so a row's color and whether its id
        // is present stay in step.
        holder.binding.tvCategoryItem.setOnClickListener {
            if (categoriesList.get(position).categoriesStatus) {
                categoriesList.get(position).categoriesStatus = false
                CategoriesAdapter.selectedList.remove(categoriesList.get(position).id)

            } else {
                categoriesList.get(position).categoriesStatus = true
                CategoriesAdapter.selectedList.add(categoriesList.get(position).id)

            }
            notifyDataSetChanged()
        }
        Log.e("listItems", "" + CategoriesAdapter.selectedList)

    }
}
