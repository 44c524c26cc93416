/*
 * Binds a list of feedback items, each with an optional HTML quote, into RecyclerView rows whose
 * feedback text can be collapsed or expanded. The adapter only reads each item's isExpanded flag.
 * Flipping that flag and refreshing the row are left to the OnClickListeners implementation, which
 * receives the bound position. When a row is expanded and its text is longer than the limit, the
 * text is split across two views at the 25-character mark. When collapsed, long text is cut to 22
 * characters plus "...".
 */
package com.solvilix.myThoughts.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvilix.R
import com.solvilix.databinding.ItemThoughtsBinding
import com.solvilix.myThoughts.models.Thoughts

class ThoughtsAdapter(
    private val context: Context,
    private val dataList: List<Thoughts.Data.DataItem>,
    private val clickListener: OnClickListeners
) : RecyclerView.Adapter<ThoughtsAdapter.ViewHolder>() {

    /**
     * Each callback receives the position captured when the row was last bound, not a freshly
     * queried adapter position.
     */
    interface OnClickListeners {
        fun onExpendButtonClicked(position: Int)
        fun onEditButtonClicked(position: Int)
    }

    class ViewHolder(val binding: ItemThoughtsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemThoughtsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    companion object {
        // Number of feedback characters shown in the collapsed row
        private const val LENGTH_VISIBLE = 25
    }

    /**
     * Every branch sets visibility, text and icon explicitly, so a recycled row does not keep the
     * previous item's expanded or collapsed look.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding.apply {
            // The flags overload of fromHtml exists only from API 24; older devices use the
            // single-argument form. A missing quote renders as empty text.
            tvQuote.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(item.quote?.quote.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
            } else Html.fromHtml(item.quote?.quote.orEmpty())
            tvSmallComment.text = item.feedbackText
            tvComment.text = item.feedbackText
            // Rows of up to 25 characters show whole, with no expand button.
            if (item.feedbackText.length <= LENGTH_VISIBLE) {
                btnExpend.visibility = View.GONE
            } else {
                btnExpend.visibility = View.VISIBLE
            }
            // Expanded example: a 30-character text shows characters 0 to 24 in tvSmallComment and
            // characters 25 to 29 in tvComment, so the two views read as one continuous text.
            if (item.isExpanded) {
                tvComment.visibility = View.VISIBLE
                if (item.feedbackText.length > LENGTH_VISIBLE) {
                    tvSmallComment.text = item.feedbackText.subSequence(0, LENGTH_VISIBLE)
                    tvComment.text =
                        item.feedbackText.subSequence(LENGTH_VISIBLE, item.feedbackText.length)
                }
            } else {
                tvSmallComment.ellipsize = TextUtils.TruncateAt.END
                tvComment.visibility = View.GONE
                // Collapsed example: a 30-character text becomes its first 22 characters plus
                // three dots, 25 characters in all, matching the limit.
                tvSmallComment.text = if (item.feedbackText.length > LENGTH_VISIBLE) {
                    item.feedbackText.subSequence(0, LENGTH_VISIBLE - 3).toString() + "..."
                } else item.feedbackText
            }

            // The arrow points up for expanded rows and down for collapsed ones.
            btnExpend.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (item.isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
                )
            )


            btnExpend.setOnClickListener {
                clickListener.onExpendButtonClicked(position)
            }
            btnEdit.setOnClickListener {
                clickListener.onEditButtonClicked(position)
            }

        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
