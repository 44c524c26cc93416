/*
 * Runs the main screen's navigation drawer and the account actions behind it, for the MainActivity
 * and data binding it is built with. An integer key passed to onClick picks a drawer entry. The
 * handler restyles the ten drawer rows so at most one is highlighted, usually closes the drawer,
 * and hands a new fragment to the activity's loadFragment. The push entry instead sends the switch
 * state through toggle_push and stores it under Constants.PushNotificationStatus, which
 * checkNotifications reads back into the switch. The logout entry confirms first, then calls
 * logout through Retrofit's enqueue; on success it ends the Facebook login, clears preferences and
 * restarts at SplashActivity in a fresh task.
 */
package com.solvilix.main.viewmodel

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BaseObservable

import com.deliveryboy.uTilities.CommonUtilities
import com.facebook.login.LoginManager
import com.google.gson.GsonBuilder
import com.solvilix.R
import com.solvilix.about.view.AboutUsFrag
import com.solvilix.databinding.ActivityMainBinding
import com.solvilix.feedBack.view.FeedBackFragment
import com.solvilix.goals.view.GoalFrag
import com.solvilix.history.view.HistoryFrag
import com.solvilix.home.view.HomeFrag
import com.solvilix.main.model.ResponseLogout
import com.solvilix.main.model.ResponsePush
import com.solvilix.main.view.MainActivity
import com.solvilix.myThoughts.view.MyThoughtsFragment
import com.solvilix.privacy.view.PrivacyPolicyFrag
import com.solvilix.remote.APIService
import com.solvilix.remote.RetroClass
import com.solvilix.settings.view.SettingsFrag
import com.solvilix.SplashActivity
import com.solvilix.termsNconditions.view.TermsConditionsFrag
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the activity and its binding for its whole lifetime. Every drawer lookup goes through
 * context.findViewById, so the activity's layout with all the drawer ids must already be set
 * before any method here runs. It extends BaseObservable so it can serve as a data-binding
 * variable, but no property here calls notifyPropertyChanged, so bound expressions are not
 * refreshed by this class.
 */
class MainVM(var context: MainActivity, var binding: ActivityMainBinding)  : BaseObservable() {

    /**
     * Copies the stored push flag into the drawer switch so the switch shows what was last saved,
     * and logs the value. Run it once the binding exists and before the user can press the push
     * entry; otherwise onClick(7) could send a state the user never chose. What a missing key
     * yields is up to CommonUtilities.getBoolean's default.
     */
    fun checkNotifications() {
        val pushNotifi=CommonUtilities.getBoolean(context,Constants.PushNotificationStatus)
        // Assigning isChecked here also fires any OnCheckedChangeListener on the switch when the
        // value actually changes, so a listener wired to onClick(7) would run again and resend the
        // stored state.
        binding.drawerPushNotificationstv.isChecked=pushNotifi
        Log.e("TAg","PushNotificationStatus1 $pushNotifi")
    }

    /**
     * Single entry point for drawer clicks, chosen by an integer key. Keys 1 to 6, 10 and 11
     * highlight their own row and open a fragment, 7 syncs the push setting, 8 asks to log out, 9
     * clears every highlight and opens HomeFrag, 12 only clears highlights, and 13 only closes the
     * drawer. Any other key does nothing. Each styling case writes all ten row backgrounds and all
     * ten labels, so the result does not depend on which entry was highlighted before.
     */
    fun onClick(key: Int){
        // Example for key 3: the setting row gets colorLightBlue and drawer_settingtv gets
        // ButtonGrey, the other nine rows go transparent and the other nine labels go black, and
        // then SettingsFrag is loaded. A new row needs a line in every branch, or it keeps a stale
        // highlight.
        when(key){

            // Goal entry: highlights the goal row and label, then opens a new GoalFrag.
            1->{ // GoalFrag
                // drawerLayout is nullable on the activity and the !! throws a
                // NullPointerException if it was never assigned, so the activity must set it
                // before any drawer click reaches this method.
                context.drawerLayout!!.closeDrawer(Gravity.START)
                // The highlight colour comes from resources, while the rows not chosen use a
                // transparent background rather than a colour resource.
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(context.resources.getColor(R.color.colorLightBlue))
                // Color.TRANSPARENT (0) removes any earlier highlight
                // rather than painting white.
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                // The selected entry's label is drawn in ButtonGrey and all the other labels in
                // black, matching the row highlight above.
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.ButtonGrey))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                // The push entry's label is the SwitchCompat itself, so its text colour is set
                // like the other TextViews, with the SwitchCompat type.
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
                // A new fragment instance is built on every click, so choosing the current entry
                // again still replaces it through loadFragment.
                context.loadFragment(GoalFrag())

            }
            // History entry: the same restyling as key 1, with the history row and
            // drawer_historytv as the selected pair, then a new HistoryFrag.
            2->{ //HistoryFrag
                context.drawerLayout!!.closeDrawer(Gravity.START)
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(context.resources.getColor(R.color.colorLightBlue))
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.ButtonGrey))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
                context.loadFragment(HistoryFrag())

            }
            // Settings entry: selects the setting row and drawer_settingtv, then loads
            // SettingsFrag.
            3->{ //SettingsFrag
                context.drawerLayout!!.closeDrawer(Gravity.START)
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(context.resources.getColor(R.color.colorLightBlue))
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.ButtonGrey))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
                context.loadFragment(SettingsFrag())

            }
            // About entry: selects the about_us row and its label, then loads AboutUsFrag.
            4->{ // AboutUsFrag
                context.drawerLayout!!.closeDrawer(Gravity.START)
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(context.resources.getColor(R.color.colorLightBlue))
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.ButtonGrey))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
                context.loadFragment(AboutUsFrag())

            }
            // Privacy entry: selects the privacy_policy row and drawer_privacy_policytv, then
            // loads PrivacyPolicyFrag.
            5->{
                context.drawerLayout!!.closeDrawer(Gravity.START)
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(context.resources.getColor(R.color.colorLightBlue))
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.ButtonGrey))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
                context.loadFragment(PrivacyPolicyFrag())
            }
            // Terms entry: selects the terms_conditions row and its label, then loads
            // TermsConditionsFrag.
            6->{
                context.drawerLayout!!.closeDrawer(Gravity.START)
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(context.resources.getColor(R.color.colorLightBlue))
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.ButtonGrey))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
                context.loadFragment(TermsConditionsFrag())
            }
            // Push entry: the only branch that neither closes the drawer nor loads a fragment, so
            // the switch stays in view after the tap. It highlights the push row and label, then
            // acts on the switch's current checked state.
            7->{
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(context.resources.getColor(R.color.colorLightBlue))
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.ButtonGrey))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
                // The switch's checked state at the moment of the click is taken as the wanted
                // setting. Example: checked gives toggle_push(token, true) and stores true;
                // unchecked gives toggle_push(token, false) and stores false.
                if(binding.drawerPushNotificationstv.isChecked){

                    // The request runs asynchronously. The next line saves the flag straight away
                    // rather than waiting for the reply, so the stored value follows the switch
                    // even if the request fails or no network is found.
                    callingTogglePushApi(true)
                    // This is the same key checkNotifications reads, so the switch comes back in
                    // this state the next time that method runs.
                    CommonUtilities.putBoolean(context,Constants.PushNotificationStatus,true)
                    Log.e("TAg","PushNotificationStatus true")
                }else{
                    callingTogglePushApi(false)
                    CommonUtilities.putBoolean(context,Constants.PushNotificationStatus,false)
                    Log.e("TAg","PushNotificationStatus false")
                }

            }
            // Logout entry: highlights the logout row and label, then opens the confirmation
            // dialog. Nothing is signed out until the user presses Ok there.
            8->{
                context.drawerLayout!!.closeDrawer(Gravity.START)
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(context.resources.getColor(R.color.colorLightBlue))
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.ButtonGrey))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
                // The activity is passed as the dialog's context; the logout request itself still
                // uses this class's context field.
                logoutDialog(context, "Are you sure want to Logout?")

            }
            // Home entry: every row goes transparent and every label black, so no drawer entry is
            // shown as selected while HomeFrag is on screen.
            9->{
                context.drawerLayout!!.closeDrawer(Gravity.START)
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
                context.loadFragment(HomeFrag())

            }
            // Feedback entry: selects the feedback row and tv_feedback, then loads
            // FeedBackFragment.
            10->{
                context.drawerLayout!!.closeDrawer(Gravity.START)
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(context.resources.getColor(R.color.colorLightBlue))
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.ButtonGrey))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
                context.loadFragment(FeedBackFragment())
            }
            // My-thoughts entry: selects the my_thoughts row and tv_my_thoughts, then loads
            // MyThoughtsFragment.
            11->{
                context.drawerLayout!!.closeDrawer(Gravity.START)
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(context.resources.getColor(R.color.colorLightBlue))
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.ButtonGrey))
                context.loadFragment(MyThoughtsFragment())
            }
            // Closes the drawer and clears every highlight like key 9, but leaves the current
            // fragment in place.
            12->{
                context.drawerLayout!!.closeDrawer(Gravity.START)
                context.findViewById<RelativeLayout>(R.id.goal).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.history).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.setting).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.about_us).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.privacy_policy).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.terms_conditions).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.push_notifications).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.logout_icon).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.feedback).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<RelativeLayout>(R.id.my_thoughts).setBackgroundColor(Color.TRANSPARENT)
                context.findViewById<TextView>(R.id.drawer_goaltv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_historytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_settingtv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_about_ustv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_privacy_policytv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_terms_conditionstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<SwitchCompat>(R.id.drawer_push_notificationstv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.drawer_logouttv).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_feedback).setTextColor(context.resources.getColor(R.color.black))
                context.findViewById<TextView>(R.id.tv_my_thoughts).setTextColor(context.resources.getColor(R.color.black))
            }
            // Only closes the drawer, with no change to highlights or content.
            13->{
                context.drawerLayout!!.closeDrawer(Gravity.START)

            }
        }

    }

    /**
     * Shows a modal confirmation with the given message. Ok starts callingLogoutApi, and Cancel
     * only dismisses the dialog with no other effect. The context parameter shadows the class
     * field; it is used only to build the dialog, while callingLogoutApi reads the field.
     */
    fun logoutDialog(context: Context, msg: String) {
        // AlertDialog.Builder needs an Activity context to show a window, which the caller passes
        // in as MainActivity.
        AlertDialog.Builder(context)
                .setTitle("Queendom")
                .setMessage(msg)
                .setPositiveButton("Ok") { di, i ->
                    // The Facebook session ends with the app's, once the server has logged out.
                    callingLogoutApi()

                }.setNegativeButton("Cancel") { di, _ ->
                    di.cancel()

                }.show()
    }


    /**
     * Sends the wanted push state to the server with the saved Token. It runs only when
     * CommonUtilities reports a connection; otherwise it shows an error alert and sends nothing.
     * The reply only closes the loading dialog and logs, and no local state is changed here, since
     * onClick already saved the preference.
     */
    private fun callingTogglePushApi(status: Boolean) {
        val isNet = CommonUtilities.isConnectingToInternet(context)
        // isConnectingToInternet returns a nullable Boolean here, and the !! throws if it is null,
        // so that helper must always answer true or false.
        if (isNet!!) {
            // A loading dialog is shown for the request's duration; both callbacks below close it.
            val loadingDialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            // A new RetroClass is built on every call to get the service; nothing is cached
            // between requests.
            var apiService: APIService? = RetroClass().apiService
            if (apiService != null) {
                // The token is passed as read, even if it is null, and status goes unchanged as
                // the second argument of toggle_push.
                var call = apiService?.toggle_push(CommonUtilities.getString(context, Constants.Token), status)
                if (call != null) {
                    // enqueue returns at once. Retrofit on Android runs these callbacks on the
                    // main thread, which lets them touch the dialog and show a Toast directly.
                    call.enqueue(object : Callback<ResponsePush> {
                        // Network or conversion errors close the dialog and only print the stack
                        // trace, with no message to the user. The preference saved in onClick
                        // keeps the new value anyway.
                        override fun onFailure(call: Call<ResponsePush>, t: Throwable) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            t.printStackTrace()
                        }

                        // Called for any HTTP reply, 2xx or not. The dialog is closed first, so
                        // later paths find it already dismissed.
                        override fun onResponse(call: Call<ResponsePush>, response: Response<ResponsePush>) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            // The body is pretty-printed to the error log for every reply; a
                            // non-2xx reply logs a null body.
                            val gson = GsonBuilder().setPrettyPrinting().create()
                            Log.e("tag", "gson Push Notification" + gson.toJson(response.body()))
                            // A 2xx reply needs a body: the !! below throws if it is null. A
                            // success flag of false falls through the when and does nothing
                            // further.
                            if (response.isSuccessful) {
                                when {
                                    response.body()!!.success -> {
                                        if (loadingDialog.isShowing) {
                                            loadingDialog.dismiss()
                                        }
                                    }
                                }
                            } else if (!response.isSuccessful) {

                                // Non-2xx replies only tell the user with a long toast; the switch
                                // and the stored preference keep the value sent.
                                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }

                            }
                        }

                    })
                }
            }
        } else {
            // Reached when no connection is reported. The preference was still saved by onClick,
            // so the device and the server can disagree until the next toggle.
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }


    /**
     * Logs the user out on the server with the saved Token and DeviceToken, then tears down local
     * state on success. Both preference values go through !!, so both must be stored, or this
     * throws before any request is made.
     */
    private fun callingLogoutApi() {
        val isNet = CommonUtilities.isConnectingToInternet(context)
        // The same nullable connectivity check as the push request; a null result throws here.
        if (isNet!!) {
            val loadingDialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()
            var apiService: APIService? = RetroClass().apiService
            if (apiService != null) {
                // The third argument is a fixed integer sent with every logout request; it stays
                // as it is.
                var call = apiService?.logout(CommonUtilities.getString(context, Constants.Token)!!, CommonUtilities.getString(context, Constants.DeviceToken)!!,2)
                if (call != null) {
                    // Callbacks run on the main thread, so the Toast and startActivity calls
                    // inside them need no thread switch.
                    call.enqueue(object : Callback<ResponseLogout> {
                        // Failures close the dialog and tell the user, who stays on this screen
                        // with preferences intact.
                        override fun onFailure(call: Call<ResponseLogout>, t: Throwable) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                            t.printStackTrace()
                        }

                        // The dialog is closed first; each branch then decides whether the user
                        // stays on this screen or leaves it.
                        override fun onResponse(call: Call<ResponseLogout>, response: Response<ResponseLogout>) {
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            val gson = GsonBuilder().setPrettyPrinting().create()
                            Log.e("tag", "gson Logout" + gson.toJson(response.body()))
                            // A 2xx reply whose body has success set to false leaves the user
                            // logged in with no message; a 2xx reply with a null body throws at
                            // the !! below.
                            if (response.isSuccessful) {
                                when {
                                    response.body()!!.success -> {
                                        if (loadingDialog.isShowing) {
                                            loadingDialog.dismiss()
                                        }
                                        // The order matters: the Facebook SDK session and the app
                                        // preferences are both cleared before the new activity
                                        // starts, so whatever it reads from them is already gone.
                                        LoginManager.getInstance().logOut()
                                        CommonUtilities.clearPrefrences(context)
                                        // SplashActivity is the restart point after logout.
                                        val intent = Intent(context, SplashActivity::class.java)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        // CLEAR_TASK works only together with NEW_TASK. The pair
                                        // wipes the current task, MainActivity included, so Back
                                        // cannot return to the logged-in screens.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        // The activity is not finished explicitly here; the
                                        // task-clearing flags above remove it.
                                        context.startActivity(intent)
                                    }
                                }
                            } else if (!response.isSuccessful) {

                                // Non-2xx replies show a long toast and keep the session and
                                // preferences, so the user can try again from the drawer.
                                Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                                if (loadingDialog.isShowing) {
                                    loadingDialog.dismiss()
                                }

                            }
                        }

                    })
                }
            }
        } else {
            // Offline, no request is sent and the session, Facebook's too, is kept.
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }
}
