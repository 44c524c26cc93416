/*
 * Backs the settings screen: at construction it shows or hides the change-password row from a
 * stored social-login flag, and afterwards maps each click code to one action on the host
 * activity. Codes 2, 3, 4 and 6 open other screens, 1 goes back, and 5 opens the navigation
 * drawer, so code 5 requires the host to be a MainActivity.
 */
package com.solvilix.settings.viewmodel

import android.content.Intent
import android.view.Gravity
import android.view.View

import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity

import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.changeCategory.view.ChangeCategoryActivity
import com.solvilix.changePassword.view.ChangePasswordActivity
import com.solvilix.changeTheme.view.ChangeThemeActivity
import com.solvilix.databinding.FragmentSettingsBinding
import com.solvilix.main.view.MainActivity
import com.solvilix.selectFont.view.SelectFontActivity
import com.solvilix.utils.Constants

class SettingsFragVM(var context: FragmentActivity, var binding: FragmentSettingsBinding) :
    BaseObservable() {

    /**
     * This runs only once, at construction, so the row's visibility is not updated if the stored
     * flag changes later.
     */
    init {
        changePasswordStatus()
    }

    /**
     * Any code outside 1 to 6 matches no branch and does nothing.
     */
    fun onClick(num: Int) {
        when (num) {
            1 -> {
                context.onBackPressed()
            }
            2 -> {
                // All four launched screens use request code 0, so a result handler cannot tell
                // them apart by request code.
                context.startActivityForResult(Intent(context, ChangePasswordActivity::class.java), 0)
            }
            3 -> {
                context.startActivityForResult(Intent(context, ChangeThemeActivity::class.java), 0)
            }
            4 -> {
                context.startActivityForResult(Intent(context, ChangeCategoryActivity::class.java), 0)
            }
            5 -> {
                var drawerLayout = (context as MainActivity).drawerLayout
                drawerLayout!!.openDrawer(Gravity.START)
            }
            6 -> {
                context.startActivityForResult(Intent(context, SelectFontActivity::class.java), 0)
            }

        }
    }

    // Social-login accounts have no password to change, so the option is hidden for them.
    private fun changePasswordStatus() {
        if (CommonUtilities.getBoolean(context, Constants.SocialLoginStatus)) {
            binding.changePasswordLy.visibility = View.GONE
        } else {
            binding.changePasswordLy.visibility = View.VISIBLE
        }
    }
}
