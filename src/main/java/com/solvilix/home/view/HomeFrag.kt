/*
 * Shows the home quote screen, restyles it with the font the user picked, and shares a screenshot
 * of it as an image. onCreateView inflates the binding and attaches HomeFragMV. onResume runs each
 * time the fragment returns, reapplies the stored font and theme, and wires the share button. A
 * tap captures the view with id mainly into bitmap through takeScreenshot, which then hands off to
 * shareImage to insert it into the media store and send it with ACTION_SEND. The host must be
 * MainActivity, as every cast here assumes.
 */
package com.solvilix.home.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.deliveryboy.uTilities.CommonUtilities
import com.mindorks.Screenshot
import com.mindorks.properties.Quality
import com.solvilix.R
import com.solvilix.databinding.FragmentHomeBinding
import com.solvilix.home.viewmodel.HomeFragMV
import com.solvilix.main.view.MainActivity
import com.solvilix.selectFont.view.SelectFontActivity
import com.solvilix.utils.Constants

import java.io.ByteArrayOutputStream

class HomeFrag : Fragment() {
    var binding: FragmentHomeBinding? = null
    /**
     * Set to this instance in onCreateView and passed to HomeFragMV.
     */
    var fragment: HomeFrag? = null
    /**
     * Written by takeScreenshot and read by shareImage; it stays null until the first capture.
     */
    var bitmap: Bitmap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragment = this
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        CommonUtilities.changeStatusBarColor(
            requireActivity(),
            requireContext().resources.getColor(R.color.colorPink)
        )

        // The activity cast fails unless the host is MainActivity; the view model gets the binding
        // so it can change the layout's views.
        binding!!.mview = HomeFragMV(activity as MainActivity, binding!!, fragment!!)

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()

        // -1 is the default when no font was saved, and the range check below rejects it.
        val selectedFont =
            CommonUtilities.getInt(requireActivity(), Constants.SelectedFontPosition, -1)


        // Rejects a stored position outside fontList, e.g. 5 with three fonts, leaving the
        // layout's default typeface.
        if (selectedFont >= 0 && selectedFont < SelectFontActivity.fontList.size) {
            binding!!.tvQuote.typeface = ResourcesCompat.getFont(requireContext(), SelectFontActivity.fontList[selectedFont].fontId)
            binding!!.tvQueendom.typeface = ResourcesCompat.getFont(requireContext(), SelectFontActivity.fontList[selectedFont].fontId)
        }

        // Runs on every resume, not only at creation.
        binding?.mview?.setTheme()

        // Reassigned on every resume, replacing the previous listener. Without permission this tap
        // only requests it and captures nothing.
        binding!!.shareData.setOnClickListener {
            if ((context as MainActivity).checkPermission()) {
                takeScreenshot()
            } else {
                (context as MainActivity).requestPermission()
            }
        }
    }

    private fun takeScreenshot() {
        val view = (context as Activity).window.decorView.findViewById<View>(R.id.mainly)

        bitmap = Screenshot.with(context as Activity).setView(view).setQuality(Quality.HIGH)
            .getScreenshot()

        // Permission is checked again before writing to the media store.
        if ((context as MainActivity).checkPermission()) {
            shareImage()
        }
    }

    private fun shareImage() {
        // save bitmap to the media store and share it
        val bytes = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        // insertImage yields null on failure; the elvis branch shows a toast and returns, since
        // show() returns Unit like this method.
        val path = MediaStore.Images.Media.insertImage(context?.contentResolver, bitmap, "title", null)
            ?: return Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
        val uri = Uri.parse(path)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        context!!.startActivity(intent)
    }

}
