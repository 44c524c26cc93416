package com.solvilix.editfeedback.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.solvilix.editfeedback.models.ResponseEditFeedback
import com.solvilix.remote.Result
import com.solvilix.remote.RetroClass

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 class EditFeedbackVM: This class is to perform feedback apis
 */
class EditFeedbackVM: ViewModel() {

    private val _responseEditFeedback = MutableLiveData<Result<ResponseEditFeedback?>>()

    private val apis by lazy { RetroClass().getAPIService()!! }

    val responseEditFeedback: LiveData<Result<ResponseEditFeedback?>>
        get() = _responseEditFeedback

    /**
     Performs the Edit Feedback Api and posts loading, success or error
     @param token(to pass the header params)
     @param obj(to pass the body params)
     */
    fun updateFeedback(token:String,obj:JsonObject){
        // Loading is posted before the request so observers see it first; setting value directly
        // means this must be called on the main thread.
        _responseEditFeedback.value= Result.loading()
        // Retrofit on Android runs these callbacks on the main thread, which is why value is set
        // directly rather than posted.
        apis.updateFeedback(token,obj).enqueue(object : Callback<ResponseEditFeedback?> {
            override fun onResponse(call: Call<ResponseEditFeedback?>, response: Response<ResponseEditFeedback?>) {
                // Success needs both an HTTP 2xx status and the body's success flag being true;
                // anything else, a missing body too, posts the HTTP reason phrase as the error.
                if(response.isSuccessful&&response.body()?.success == true) {
                    _responseEditFeedback.value = Result.success(response.body())

                }else{
                    _responseEditFeedback.value= Result.error(response.message())
                }            }

            override fun onFailure(call: Call<ResponseEditFeedback?>, t: Throwable) {
                _responseEditFeedback.value= Result.error(t.message ?: "Something went wrong")
            }
        })    }


}
