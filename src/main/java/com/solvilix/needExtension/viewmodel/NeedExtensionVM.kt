/*
 * Backs the need-extension form. It prefills the goal name, description and date from the
 * launching intent, validates the three fields and sends an extension request. In onClick, case 3
 * opens a date picker seeded from the intent's date, and onDateSet writes the chosen day into the
 * date view as dd/MM/yyyy. Case 1 converts that text to yyyy-MM-dd before calling the API. A
 * successful reply clears the task and opens MainActivity.
 */
package com.solvilix.needExtension.viewmodel

import android.app.DatePickerDialog
import android.content.Intent
import android.util.Log
import android.widget.DatePicker
import android.widget.Toast

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.google.gson.GsonBuilder
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.BR
import com.solvilix.R
import com.solvilix.databinding.ActivityNeedExtensionBinding
import com.solvilix.main.view.MainActivity
import com.solvilix.needExtension.model.ResponseNeedExtension
import com.solvilix.needExtension.view.NeedExtensionActivity
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnDateSetListener so it can pass itself to the DatePickerDialog.
 */
class NeedExtensionVM(var context: NeedExtensionActivity, var binding: ActivityNeedExtensionBinding) : BaseObservable(), DatePickerDialog.OnDateSetListener {
    @get:Bindable
    var goalName: String = ""
        set(goalName) {
            field = goalName
            if (goalName.isEmpty()) {
                field = ""
            }
            // Notifies bound views, using the BR id generated from @get:Bindable.
            notifyPropertyChanged(BR.goalName)
        }

    @get:Bindable
    var goalDescription: String = ""
        set(description) {
            field = description
            if (description.isEmpty()) {
                field = ""
            }
            notifyPropertyChanged(BR.goalDescription)
        }

    @get:Bindable
    var completedDate: String = ""
        set(date) {
            // This setter does not call notifyPropertyChanged. Validation checks this field, while
            // the request reads the date view's text.
            field = date
            if (date.isEmpty()) {
                field = ""
            }
        }

    /**
     * Kept across picks: onDateSet overwrites only the year, month and day, so the other fields
     * keep their values from creation.
     */
    private val calendar = Calendar.getInstance()
    private var datePickerDialog: DatePickerDialog? = null
    var mainActivity: MainActivity = MainActivity()
    /**
     * The raw goal_date extra, used only to seed the picker's start date.
     */
    var dt: String = ""

    init {
        // Runs during construction, so the fields are filled before the Activity assigns this
        // model to the binding.
        getIntentData()
    }

    // 1 = submit the extension request, 2 = go back, 3 = pick the completion date
    fun onClick(num: Int) {
        when (num) {
            1 -> {
                // Checked in order: the first empty field gets an alert and a shake animation, and
                // no request is sent.
                if (goalName.isEmpty()) {
                    CommonUtilities.showAlerterError(context, "Enter Goal Name")
                    binding.etGoalName.startAnimation(CommonUtilities.animShake(context))
                }
                else if (goalDescription.isEmpty()) {
                    CommonUtilities.showAlerterError(context, "Enter Goal Description")
                    binding.etGoalDescription.startAnimation(CommonUtilities.animShake(context))
                }
                else if (completedDate.isEmpty()) {
                    CommonUtilities.showAlerterError(context, "Enter Completed Date")
                    binding.etCompletionDate.startAnimation(CommonUtilities.animShake(context))
                }
                else {
                    // Day, month and year are reordered and joined with hyphens to match the
                    // format the API call receives.
                    val dateformate = DateFormat(binding.etCompletionDate.text.toString()).toString()
                    callingNeedExtensionApi(dateformate)
                }
            }
            2 -> {
                // Leaves the screen without sending anything.
                context.onBackPressed()
            }
            3 -> {
                datePickerDialogShow()
            }
        }
    }
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        Log.e("TAG", "DateRecieved2 $dt")
        // The picker's month is zero-based, as Calendar's is, so it is stored unchanged.
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        val dateFormat = "dd/MM/yyyy"
        // Locale.US keeps the digits ASCII, so DateFormat can parse the text back.
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.US)
        binding?.etCompletionDate!!.setText(simpleDateFormat.format(calendar.time))
    }

    fun datePickerDialogShow() {
        Log.e("TAG", "DateRecieved1 $dt")
        var mDay:String?=""
        var mMonth:String?=""
        var mYear:String?=""
        // `dt` must be dd/MM/yyyy. Without a goal_date extra it is empty, so `dateParts.get(1)` throws,
        // and non-numeric parts make `toInt()` throw.
        var dateParts: List<String> = dt.split("/")
        mDay=dateParts.get(0)
        mMonth=dateParts.get(1)
        mYear=dateParts.get(2)
        // Subtracts 1 because the dialog takes zero-based months: a "03" month part opens on index
        // 2.
        datePickerDialog = DatePickerDialog(context, R.style.datepicker, this, mYear.toInt(), mMonth.toInt()-1, mDay.toInt())
        // The minimum is one second before now, so earlier days are blocked while today stays
        // pickable.
        datePickerDialog!!.getDatePicker().setMinDate(System.currentTimeMillis() - 1000)
        datePickerDialog?.show()
    }

    fun getIntentData(){
        // Each extra is copied only when present; a missing one leaves its field at "".
        if (context.intent != null){
            if (context.intent.getStringExtra("goal_name") != null){
                goalName = context.intent.getStringExtra("goal_name")!!
            }
            if (context.intent.getStringExtra("goal_description") != null){
                goalDescription = context.intent.getStringExtra("goal_description")!!
            }
            if (context.intent.getStringExtra("goal_date") != null){
                completedDate = context.intent.getStringExtra("goal_date")!!
                dt = context.intent.getStringExtra("goal_date")!!
                Log.e("TAG", "DateRecieved " + dt)
            }
        }
    }

    fun callingNeedExtensionApi(completionDate:String){
        // `!!` throws if the connectivity helper returns null.
        if (CommonUtilities.isConnectingToInternet(context)!!) {
            // Both callbacks capture this dialog, and each branch dismisses it only if it is still
            // showing.
            var loadingDialog = Dialogs.getLoadingDialog(context)
            loadingDialog.show()

            // The goal id and token come from CommonUtilities.getString under Constants keys; `!!`
            // throws if no goal id is stored.
            var call: Call<ResponseNeedExtension>? =
                RetroClass().getAPIService()?.needExtension(
                    CommonUtilities.getString(context, Constants.GoalId)!!,
                    CommonUtilities.getString(context, Constants.Token),
                    goalName,
                    goalDescription,
                    completionDate
                )

            call?.enqueue(object : Callback<ResponseNeedExtension> {
                override fun onResponse(
                    call: Call<ResponseNeedExtension>,
                    response: Response<ResponseNeedExtension>
                ) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }

                    // Logs the body as pretty JSON; a null body is written as "null".
                    var gson = GsonBuilder().setPrettyPrinting().create()
                    Log.e("tag", "gson addgoal" + gson.toJson(response.body()))

                    // An HTTP success whose body has `success` false shows the server's message.
                    if (response.isSuccessful){
                        // `!!` throws if a successful HTTP response has no body.
                        if (response.body()!!.success){
                            if (loadingDialog.isShowing) {
                                loadingDialog.dismiss()
                            }
                            // finishAffinity closes this task's activities, so Back cannot return
                            // to the form. MainActivity starts with needExtension set to 1.
                            context.finishAffinity()
                            context.startActivity(Intent(context, MainActivity::class.java)
                                .putExtra("needExtension",1)
                            )
                        } else {
                            CommonUtilities.showAlerterError(context, response.body()!!.message)
                        }
                    }
                    else{
                        // For HTTP error codes the body is ignored and a generic toast is shown.
                        Toast.makeText(context,"Something went wrong", Toast.LENGTH_LONG).show()
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                    }
                }

                // Network failures close the dialog, log and show a generic message.
                override fun onFailure(call: Call<ResponseNeedExtension>, t: Throwable) {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    Toast.makeText(context,"Something went wrong", Toast.LENGTH_LONG).show()
                    // Prints the stack trace for debugging.
                    t.printStackTrace()
                }
            })
        }
        else {
            CommonUtilities.showAlerterError(context, "Internet error!!")
        }
    }

    // Converts dd/MM/yyyy to yyyy-MM-dd; null if the text can't be parsed
    fun DateFormat(dateText: String): String? {
        try {
            // The parser uses the default locale and is lenient, so out-of-range parts roll over:
            // day 32 becomes the first of the next month.
            val date: Date? =
                SimpleDateFormat("dd/MM/yyyy").parse(dateText)
            // ASCII digits whatever the device's locale, as the server reads them
            val sdf2: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val formattedDate = sdf2.format(date)
            Log.e("tag", " startDate 12--- : $formattedDate")
            return formattedDate
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("tag", " startTime 12--- : " + e.message)
        }
        // Reached only after an exception, so the caller gets null.
        return null
    }
}
