/*
 * Fetches one page of thoughts over Retrofit and publishes its state through LiveData as loading,
 * success or error. getMyThoughts sets the loading state at once and enqueues the call. The
 * callback then replaces that state with a success or an error result. resetPrevData clears the
 * state to null, so observers stop seeing the last result.
 */
package com.solvilix.myThoughts.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solvilix.myThoughts.models.Thoughts
import com.solvilix.remote.RetroClass
import com.solvilix.remote.Result

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyThoughtsViewModel : ViewModel() {

    /**
     * Built on the first getMyThoughts call; `!!` throws there if getAPIService returns null.
     */
    private val apis by lazy {
        RetroClass().getAPIService()!!
    }

    private val _responseThoughts = MutableLiveData<Result<Thoughts>>()

    /**
     * Read-only view of the state, so only this class can change it.
     */
    val responseThoughts: LiveData<Result<Thoughts>>
        get() = _responseThoughts

    fun getMyThoughts(token:String,pageNo:Long,limit:Int){
        _responseThoughts.value = Result.loading()
        apis.getThoughts(token,pageNo,limit)
            .enqueue(object : Callback<Thoughts>{
                override fun onResponse(call: Call<Thoughts>, response: Response<Thoughts>) {
                    // `&&` short-circuits, so the body is read only on an HTTP success. A success
                    // response whose flag is false, or that has no body, falls through to the
                    // error branch.
                    if (response.isSuccessful && response.body()?.success == true){
                        _responseThoughts.value = Result.success(response.body())
                    }
                    else{
                        // Carries the HTTP status message, not any message in the body.
                        _responseThoughts.value = Result.error(response.message())
                    }
                }

                override fun onFailure(call: Call<Thoughts>, t: Throwable) {
                    // Falls back to fixed text when the throwable has no message.
                    _responseThoughts.value = Result.error(t.message ?: "Something went wrong")
                }

            })
    }
    fun resetPrevData(){
        // Observers receive null here and must treat it as no result.
        _responseThoughts.value = null
    }
}
