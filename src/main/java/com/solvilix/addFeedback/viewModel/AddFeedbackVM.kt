/*
 * Sends feedback create and update requests through the Retrofit API service and reports each
 * request's progress as its own LiveData of Result. Each call first publishes loading, then
 * enqueues the request, and the callback replaces loading with success or error. Both operations
 * share one lazily built APIService but keep separate state, so observers of one never see the
 * other's results.
 */
package com.solvilix.addFeedback.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.solvilix.editfeedback.models.ResponseEditFeedback
import com.solvilix.remote.APIService
import com.solvilix.remote.RetroClass
import com.solvilix.remote.Result

import retrofit2.Call
import retrofit2.Response

class AddFeedbackVM : ViewModel() {
    /**
     * Built on first use, and the !! throws if getAPIService returns null, so the failure appears
     * in whichever request method runs first.
     */
    private val apis: APIService by lazy {
        RetroClass().getAPIService()!!
    }
    private val _responseAddFeedback = MutableLiveData<Result<ResponseEditFeedback>>()
    val responseAddFeedback: LiveData<Result<ResponseEditFeedback>>
        get() = _responseAddFeedback
    fun createFeedback(token: String, obj: JsonObject) {
        // Loading is set before the request is enqueued, so observers see it first; a second call
        // resets to loading while the earlier request may still finish and overwrite it.
        _responseAddFeedback.value = Result.loading()

        apis.createFeedback(token, obj)
            .enqueue(object : retrofit2.Callback<ResponseEditFeedback> {
                override fun onResponse(
                    call: Call<ResponseEditFeedback>,
                    response: Response<ResponseEditFeedback>
                ) {
                    // Short-circuit reads the body only on 2xx; a 2xx with success false or no
                    // body becomes an error.
                    if (response.isSuccessful && response.body()?.success == true) {
                        // body() cannot be null here, because the condition already required
                        // success == true on it.
                        _responseAddFeedback.value = Result.success(response.body())
                    } else {
                        // response.message() is the HTTP reason phrase, not the body's message
                        // field.
                        _responseAddFeedback.value = Result.error(response.message())
                    }
                }

                override fun onFailure(call: Call<ResponseEditFeedback>, t: Throwable) {
                    // Network and conversion failures end up here, and a throwable with no message
                    // falls back to the fixed text.
                    _responseAddFeedback.value = Result.error(t.message ?: "Something went wrong")
                }
            })
    }

    private val _responseEditFeedback = MutableLiveData<Result<ResponseEditFeedback>>()
    val responseEditFeedback: LiveData<Result<ResponseEditFeedback>>
        get() = _responseEditFeedback
    fun updateFeedback(token: String, obj: JsonObject) {
        _responseEditFeedback.value = Result.loading()

        apis.updateFeedback(token, obj)
            .enqueue(object : retrofit2.Callback<ResponseEditFeedback> {
                override fun onResponse(
                    call: Call<ResponseEditFeedback>,
                    response: Response<ResponseEditFeedback>
                ) {
                    if (response.isSuccessful && response.body()?.success == true) {
                        _responseEditFeedback.value = Result.success(response.body())
                    } else {
                        _responseEditFeedback.value = Result.error(response.message())
                    }
                }

                override fun onFailure(call: Call<ResponseEditFeedback>, t: Throwable) {
                    _responseEditFeedback.value = Result.error(t.message ?: "Something went wrong")
                }
            })
    }
}
