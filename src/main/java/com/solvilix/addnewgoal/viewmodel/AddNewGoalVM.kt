/*
 * Drives the add-goal form. Layout events call onClick with a code, and the name and description
 * arrive through bindable properties. A date picker built at construction writes the chosen day
 * into the completion-date field as dd/MM/yyyy. On submit the fields are checked in the order
 * name, description, date, and the first empty one gets an alert and a shake. Only when all three
 * are filled is the date rewritten to yyyy-MM-dd and posted with the stored token through
 * Retrofit, and a successful reply closes the screen.
 */
package com.solvilix.addnewgoal.viewmodel

import android.app.Activity
import android.app.DatePickerDialog
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.GsonBuilder
import com.deliveryboy.uTilities.CommonUtilities
import com.solvilix.BR
import com.solvilix.R
import com.solvilix.addnewgoal.model.ResponseAddGoal
import com.solvilix.addnewgoal.view.AddNewGoalActivity
import com.solvilix.databinding.ActivityAddNewGoalBinding
import com.solvilix.remote.RetroClass
import com.solvilix.utils.Constants
import com.solvilix.utils.Dialogs
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddNewGoalVM(var context: AddNewGoalActivity, var binding: ActivityAddNewGoalBinding) :
    BaseObservable(), DatePickerDialog.OnDateSetListener{

    /**
     * Assigned in init by datePickerDialogShow, so it exists before any click with code 3 reaches
     * show().
     */
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Shared by both sides of the picker: it seeds the dialog with today's date, then is
     * overwritten with each picked day before formatting.
     */
    private val calendar = Calendar.getInstance()


    init {

        datePickerDialogShow()
    }

    /**
     * Dispatches layout clicks by code: 1 leaves the screen, 2 validates and submits, 3 opens the
     * date picker, and 4 focuses the description and raises the keyboard; any other code does
     * nothing.
     */
    fun onClick(num : Int){
        when(num){

            1-> context.onBackPressed()
            2 -> {
                // Checks stop at the first empty field, so each tap shows at most one alert and
                // one shake.
                if (goalName.isEmpty()) {
                    CommonUtilities.showAlerterError(
                        context, "Enter the Goal Name"
                    )
                    binding.etGoalName.startAnimation(CommonUtilities.animShake(context))
                } else if (goalDescription.isEmpty()) {
                    CommonUtilities.showAlerterError(
                        context, "Enter the Goal Description"
                    )
                    binding.etGoalDescription.startAnimation(CommonUtilities.animShake(context))
                }
                else if (completionDate.isEmpty()) {
                    CommonUtilities.showAlerterError(
                        context, "Enter the Completion Date"
                    )
                    binding.etCompletionDate.startAnimation(CommonUtilities.animShake(context))
                }
                else{
                    // Calls the member DateFormat function below on the text that onDateSet wrote,
                    // turning dd/MM/yyyy into the yyyy-MM-dd form sent to the server.
                    val formattedDate = DateFormat(binding.etCompletionDate.text.toString())
                    callingAddGoalApi(formattedDate.toString())
                }


            }
            3 ->datePickerDialog.show()
            4->{
                showKeyboard()
            }
        }
    }

    @Bindable
    var goalName = ""
    set(goalName) {
        field = goalName

        if (field.isEmpty()){
            field = ""
        }
        // Notifying BR.goalName makes views bound to this property refresh.
        notifyPropertyChanged(BR.goalName)
    }

    @Bindable
    var goalDescription = ""
    set(goalDescription) {
        field = goalDescription

        if (field.isEmpty()){
            field = ""
        }
        // Notifying BR.goalDescription makes views bound to this property refresh.
        notifyPropertyChanged(BR.goalDescription)
    }


    @Bindable
    var completionDate = ""
        set(completionDate) {
            field = completionDate

            if (field.isEmpty()) {
                field = ""
            }
        }

    /**
     * Calendar months are zero-based, so day 5 with month 2 stores March, and the field shows
     * 05/03/ followed by the four-digit year.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR,year)
        calendar.set(Calendar.MONTH,month)
        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth)

        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        binding.etCompletionDate.setText(sdf.format(calendar.time))
    }

    private fun datePickerDialogShow() {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Built once with the current date as its starting selection and this view model as the
        // listener, so every pick arrives in onDateSet.
        datePickerDialog = DatePickerDialog(context,R.style.datepicker,this, year, month, day)
        // The minimum is one second before now, so today stays selectable while earlier days are
        // disabled.
        datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
    }


    //---------------------calling AddGoal Api here-----------------------

    private fun callingAddGoalApi(formattedDate: String) {
        // Without a connection no request is made; only an alert is shown.
        if (CommonUtilities.isConnectingToInternet(context)!!){

            // Both callbacks below dismiss this dialog before doing any other UI work.
            val progressDialog = Dialogs.getLoadingDialog(context)
            progressDialog.show()

            val apiService = RetroClass().getAPIService()

            // Sends the token stored under Constants.Token together with the current goal name,
            // the description and the converted date.
            val call = apiService?.addgoal(
                CommonUtilities.getString(context, Constants.Token),
                goalName,
                goalDescription,
                formattedDate

            )

            // Retrofit runs the request off the main thread and on Android delivers these
            // callbacks on the main thread, so they can touch dialogs and the activity directly.
            call?.enqueue( object : Callback<ResponseAddGoal> {
                override fun onResponse(
                    call: Call<ResponseAddGoal>,
                    response: Response<ResponseAddGoal>
                ) {
                    if (progressDialog.isShowing)
                        progressDialog.dismiss()

                    val gson = GsonBuilder().setPrettyPrinting().create()
                    Log.e("tag", "gson addgoal" + gson.toJson(response.body()))

                    // A 2xx reply with success true closes the screen, and a 2xx reply with
                    // success false leaves the form open with no message. Any other status shows a
                    // toast.
                    if (response.isSuccessful()) {
                        if(response.body()!!.success) {
                            if (progressDialog.isShowing)
                                progressDialog.dismiss()
                            context.onBackPressed()
                        }

                    }else{
                        Toast.makeText(context,"Something went wrong",Toast.LENGTH_LONG).show()
                        if (progressDialog.isShowing)
                            progressDialog.dismiss()

                    }
                }

                // Network or parsing errors only close the loading dialog and print the trace; the
                // user sees no message.
                override fun onFailure(call: Call<ResponseAddGoal>, t: Throwable) {
                    if (progressDialog.isShowing)
                        progressDialog.dismiss()

                    t.printStackTrace()
                }

            })




        }
        else{
            CommonUtilities.showAlerterError(
                context,
                "Internet error!!"
            )
        }


    }

    // Converts a dd/MM/yyyy date to yyyy-MM-dd; returns null if it cannot be parsed
    fun DateFormat(date: String): String? {
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into
            // the next month instead of failing.
            val inputFormat = SimpleDateFormat("dd/MM/yyyy")

            val parsedDate = inputFormat.parse(date)
            val outputFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd")

            // For example, 05/03 of a given year becomes that year followed by -03-05.
            val formattedDate = outputFormatter.format(parsedDate)
            Log.e("tag", " startDate 12--- : $formattedDate")
            return formattedDate

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("tag", " startTime 12--- : " + e.message)
        }
        // Reached only when parsing throws, for example when the text is not shaped like
        // dd/MM/yyyy.
        return null
    }

    private fun showKeyboard() {
        // Focus moves to the description field first, so the keyboard types into it.
        binding.etGoalDescription.requestFocus()
        val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
        // already open hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }


}
