/*
 * Routes the subscription screen's clicks to its activity: id 1 runs the back action and then
 * finishes the activity, and other ids are ignored.
 */
package com.solvilix.home.viewmodel

import androidx.databinding.BaseObservable

import com.solvilix.databinding.SubscribeDataBinding
import com.solvilix.home.view.SubscriptionActivity

class SubscriptionViewModel(var context: SubscriptionActivity, var binding: SubscribeDataBinding) : BaseObservable() {

    fun onClick(viewId : Int){
        when(viewId){
            1 ->{
                context.onBackPressed()
                context.finish()
            }
        }
    }
}
