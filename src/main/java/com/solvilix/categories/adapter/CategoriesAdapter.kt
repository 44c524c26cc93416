/*
 * Shows category names as a vertical list of tappable rows and records which category ids the user
 * has picked in one list shared through the companion. onBindViewHolder colours each row from its
 * item's categoriesStatus flag. A tap flips that flag, adds or removes the item's id in
 * selectedList, and redraws the whole list. The flags are changed on the DataItem objects of the
 * list the adapter was given, so the owner of that list sees the same selection state.
 */
package com.solvilix.categories.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvilix.R
import com.solvilix.changeCategory.model.DataItem
import com.solvilix.databinding.ItemCategoryBinding

/**
 * categoriesList is the caller's own list object, so when the caller refills it in place, the rows
 * change after a notify call.
 */
class CategoriesAdapter(var context: Context, var categoriesList: ArrayList<DataItem>): RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {
    class ViewHolder(var binding: ItemCategoryBinding): RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Kept in the companion, so one list is shared by every adapter instance and read by
     * CategoriesVM. A new adapter starts it empty, as its rows start unselected.
     */
    companion object {
        var selectedList : ArrayList<String> = ArrayList()
    }
    init {
        selectedList.clear()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

       var binding : ItemCategoryBinding
       var layoutInflater : LayoutInflater = LayoutInflater.from(parent.context)
       binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_category,parent,false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvCategoryItem.text =categoriesList[position].name
        // Selected rows show white text on ButtonGrey and unselected rows black text on white.
        // Both branches set both colours because recycled holders keep whatever the previous row
        // set.
        if (categoriesList[position].categoriesStatus){
            holder.binding.tvCategoryItem.setTextColor(context.getColor(R.color.colorWhite))
            holder.binding.tvCategoryItem.setBackgroundColor(context.resources.getColor(R.color.ButtonGrey))
        } else {
            holder.binding.tvCategoryItem.setTextColor(context.getColor(R.color.black))
            holder.binding.tvCategoryItem.setBackgroundColor(context.resources.getColor(R.color.colorWhite))
        }
        // Toggles the item's selection and keeps the shared selected id list in sync
        holder.binding.tvCategoryItem.setOnClickListener {
            if(categoriesList[position].categoriesStatus) {
                categoriesList[position].categoriesStatus = false
                selectedList.remove(categoriesList[position].id)
            } else {
                categoriesList[position].categoriesStatus = true
                selectedList.add(categoriesList[position].id)

            }
            // Every row is redrawn so that the tapped row's colours match its new flag.
            notifyDataSetChanged()
        }
        Log.e("listItems","$selectedList")

    }


}
