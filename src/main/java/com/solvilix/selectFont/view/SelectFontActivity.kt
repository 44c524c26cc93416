/*
 * Shows the font list, restores the saved selection index from preferences on creation, and on a
 * tap moves the check mark, stores the new index and closes the screen. The list sits in the
 * companion object, so its selection flags carry over between instances of this activity.
 */
package com.solvilix.selectFont.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.databinding.FragmentSelectFontBinding
import com.solvilix.selectFont.adapter.SelectFontAdapter
import com.solvilix.selectFont.models.SelectFont
import com.solvilix.utils.Constants

class SelectFontActivity : AppCompatActivity() {

    private lateinit var binding: FragmentSelectFontBinding
    private lateinit var fontAdapter: SelectFontAdapter
    /**
     * -1 means nothing is chosen, and any value outside the list's range is ignored when marking a
     * row.
     */
    private var selectedFont = -1

    companion object {
        val fontList = arrayListOf(
            SelectFont(R.font.alone_in_the_dark),
            SelectFont(R.font.high_spirited),
            SelectFont(R.font.beauty),
            SelectFont(R.font.please_write_me_a_song),
            SelectFont(R.font.fall_in_love)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSelectFontBinding.inflate(layoutInflater)
        setContentView(binding.root)
        selectedFont = CommonUtilities.getInt(this, Constants.SelectedFontPosition, -1)
        // The range check keeps the default -1 or an out-of-range stored index from indexing the
        // list.
        if (selectedFont in 0 until fontList.size) {
            fontList[selectedFont].isSelected = true
        }
        initAdapter()
    }

    private fun initAdapter() {
        fontAdapter = SelectFontAdapter(this, fontList) {
            if (selectedFont in 0 until fontList.size) {
                fontList[selectedFont].isSelected = false
            }
            fontList[it].isSelected = true
            // Both the old and the new row are redrawn so the check icon moves from one to the
            // other.
            fontAdapter.notifyItemChanged(selectedFont)
            fontAdapter.notifyItemChanged(it)
            selectedFont = it
            CommonUtilities.putInt(this, Constants.SelectedFontPosition, selectedFont)

            onBackPressed()
        }

        binding.rvFonts.adapter = fontAdapter
    }

}
