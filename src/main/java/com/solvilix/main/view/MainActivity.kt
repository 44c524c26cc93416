/*
 * Hosts the app's screens in one container under a navigation drawer, and can share a bitmap as an
 * image. onCreate builds the data binding, hands it to MainVM, records the instance in a static
 * slot and picks the first fragment from the launching intent. Every screen change goes through
 * loadFragment, which adds each fragment to the back stack. onBackPressed reads that stack and the
 * fragment on show to decide whether to close, pop or go home.
 */
package com.solvilix.main.view

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.cannontruckline.utils.BaseActivity
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.R
import com.solvilix.addFeedback.view.AddFeedbackFragment
import com.solvilix.databinding.ActivityMainBinding
import com.solvilix.editfeedback.view.EditFeedbackFragment
import com.solvilix.goals.view.GoalFrag
import com.solvilix.home.view.HomeFrag
import com.solvilix.main.viewmodel.MainVM
import java.io.ByteArrayOutputStream

class MainActivity : BaseActivity()
{
    var binding: ActivityMainBinding? = null
    var drawerLayout: DrawerLayout? = null
    private var toggle: ActionBarDrawerToggle? = null
    /**
     * Request code sent with the storage permission request and matched in
     * onRequestPermissionsResult to pick out its answer.
     */
    val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123
    var context: MainActivity? = null
    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so other code can reach the live activity
         * through getInstance while it exists.
         */
        var mInstance : MainActivity?=null
    }
    /**
     * Image that shareImage stores in the media library and sends; it stays null until something
     * assigns it.
     */
    var bitmap: Bitmap?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // The binding must exist before MainVM is built, since the view model receives it in its
        // constructor.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding!!.mview = MainVM(context!!, binding!!)
        CommonUtilities.changeStatusBarColor(context!!,context!!.getColor(R.color.Background))
        mInstance=this
        populateFrag()
        binding!!.drawerPushNotificationstv.isChecked=true
        openDrawerLayout()
        binding?.mview?.checkNotifications()


    }

    fun populateFrag() {
        val data: Intent? = intent
        // A missing extra falls back to -1, so only an explicit needExtension of 1 opens GoalFrag;
        // 0 or no extra both lead to HomeFrag.
        val value = data?.getIntExtra("needExtension", -1)
        if(value == 1){
            loadFragment(GoalFrag())
        }
        else{
            loadFragment(HomeFrag())

        }
    }

    private fun openDrawerLayout() {

        drawerLayout = findViewById(R.id.drawerlayout)
        toggle = ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close)

        drawerLayout!!.addDrawerListener(toggle!!)
        // Matches the toggle's indicator to whether the drawer is open or closed right now.
        toggle!!.syncState()
    }

    /**
     * True only when both read and write storage access are granted; one granted and one denied
     * still gives false.
     */
    fun checkPermission(): Boolean {
        val readPermission: Int = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writePermission: Int = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, the user gets only a toast and no
            // request is made on this call.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )) {
                Toast.makeText(
                    context,
                    "Allow the Storage Permission to share",
                    Toast.LENGTH_LONG
                ).show()
            }
            else {
                // Read and write access are asked for together under one request code; the answer
                // arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
                )
            }
        }
    }

    fun getInstance(): MainActivity? {
        return mInstance
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the slot only if it still points at this instance, so a newer MainActivity that
        // has already replaced it keeps its reference.
        if (mInstance == this) mInstance = null
    }

    /**
     * Replaces whatever is in frag_container and records the change on the back stack, so each
     * successful call adds one entry; a null fragment changes nothing and returns false.
     */
    fun loadFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.frag_container, fragment)
                .addToBackStack(null)
                .commit()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        // The fragment from populateFrag is the first entry, so a height of 1 means only the
        // starting screen is left.
        val stackHeight: Int = supportFragmentManager.backStackEntryCount
        Log.e("Frag",supportFragmentManager.findFragmentById(R.id.frag_container).toString())
        val currentFrag =  supportFragmentManager.findFragmentById(R.id.frag_container)
        if (stackHeight > 1) {
            // On the home screen, back closes the activity instead of returning to earlier
            // fragments still on the stack.
            if(currentFrag is com.solvilix.home.view.HomeFrag)
            {
                finish()
            }

            else if(currentFrag is EditFeedbackFragment || currentFrag is AddFeedbackFragment)
            {
                // Feedback screens use the normal back handling, which pops the stack to the
                // fragment beneath.
                super.onBackPressed()
            }
            else{
                // Any other screen goes home: every drawer item's background and text colour is
                // reset so none stays highlighted, then a new HomeFrag is pushed, growing the
                // stack by one.
                binding!!.goal.setBackgroundColor(Color.TRANSPARENT)
                binding!!.history.setBackgroundColor(Color.TRANSPARENT)
                binding!!.setting.setBackgroundColor(Color.TRANSPARENT)
                binding!!.aboutUs.setBackgroundColor(Color.TRANSPARENT)
                binding!!.privacyPolicy.setBackgroundColor(Color.TRANSPARENT)
                binding!!.termsConditions.setBackgroundColor(Color.TRANSPARENT)
                binding!!.pushNotifications.setBackgroundColor(Color.TRANSPARENT)
                binding!!.feedback.setBackgroundColor(Color.TRANSPARENT)
                binding!!.logoutIcon.setBackgroundColor(Color.TRANSPARENT)
                binding!!.myThoughts.setBackgroundColor(Color.TRANSPARENT)
                binding!!.drawerGoaltv.setTextColor(resources.getColor(R.color.black))
                binding!!.drawerHistorytv.setTextColor(resources.getColor(R.color.black))
                binding!!.drawerSettingtv.setTextColor(resources.getColor(R.color.black))
                binding!!.drawerAboutUstv.setTextColor(resources.getColor(R.color.black))
                binding!!.drawerPrivacyPolicytv.setTextColor(resources.getColor(R.color.black))
                binding!!.drawerTermsConditionstv.setTextColor(resources.getColor(R.color.black))
                binding!!.drawerPushNotificationstv.setTextColor(resources.getColor(R.color.black))
                binding!!.drawerLogouttv.setTextColor(resources.getColor(R.color.black))
                binding!!.tvFeedback.setTextColor(resources.getColor(R.color.black))
                binding!!.tvMyThoughts.setTextColor(resources.getColor(R.color.black))
                loadFragment(HomeFrag())
            }
        } else {
            finish()
        }
    }
    fun shareImage() {
        val bytes = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage gives null when the image can't be stored (no bitmap, no storage access).
        val path: String = MediaStore.Images.Media.insertImage(context?.contentResolver, bitmap, "title", null)
            ?: return Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
        // insertImage returns a content URI as a string, which is parsed back into a Uri for the
        // share intent.
        val uri = Uri.parse(path)
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        context!!.startActivity(share)
    }
    @Override
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first result, for read access, is checked; an empty result, as when the
            // request is cancelled, also shows the prompt.
            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE -> if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    context,
                    "Please Allow to continue..",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }



}
