/*
 * Declares the server's REST endpoints as a Retrofit interface; RetroClass builds the
 * implementation, and each method returns an unsent Call whose response Gson turns into the named
 * model. Methods marked @FormUrlEncoded send their @Field arguments as a URL-encoded form, the
 * others send a JsonObject @Body or only query parameters, and @Path arguments fill the braces in
 * the path, so resetPassword(1234, ...) patches /password/reset/1234. An @Header("Authorization")
 * argument is sent unchanged as the header value, so any scheme prefix must already be in the
 * string.
 */
package com.solvilix.remote

import com.google.gson.JsonObject
import com.solvilix.addnewgoal.model.ResponseAddGoal
import com.solvilix.bottomsheet.model.ResponseForgotPassword
import com.solvilix.bottomsheet.model.ResponseResetPassword
import com.solvilix.changeCategory.model.ResponseCategoriesList
import com.solvilix.changeCategory.model.ResponseSelectCategories
import com.solvilix.editfeedback.models.ResponseEditFeedback
import com.solvilix.feedBack.model.ResponseFeedback
import com.solvilix.goalTitle.model.ResponseUpdateGoal
import com.solvilix.goals.model.ResponseGoalList
import com.solvilix.history.model.ResponseHistoryList
import com.solvilix.home.model.ResponseHomeV1
import com.solvilix.login.model.ResponseFacebook
import com.solvilix.login.model.ResponseGoogle
import com.solvilix.login.model.ResponseLogin
import com.solvilix.main.model.ResponseLogout
import com.solvilix.main.model.ResponsePush
import com.solvilix.myThoughts.models.Thoughts
import com.solvilix.needExtension.model.ResponseNeedExtension
import com.solvilix.signup.model.ResponseSignUp

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIService {

    //Login User with Parameters
    @FormUrlEncoded
    @POST("/login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("deviceToken") device_token: String,
        @Field("deviceType") device_type: Int,
        @Field("deviceId") deviceId: String): Call<ResponseLogin>

    //SignUp User
    @FormUrlEncoded
    @POST("/signup")
    fun signup(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("deviceToken") device_token: String,
        @Field("deviceType") device_type: Int,
        @Field("utcOffSet") utc_off_set: String,
        @Field("deviceId") deviceId: String): Call<ResponseSignUp>

    //Logout User
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/logout", hasBody = true)
    fun logout(
        @Header("Authorization") token: String,
        @Field("deviceToken") deviceToken: String,
        @Field("deviceType") deviceType: Int): Call<ResponseLogout>

    //Forget Password API
    @POST("/forgot-password")
    fun forgot_password(@Body json_data: JsonObject): Call<ResponseForgotPassword>

    //Reset Password API
    @FormUrlEncoded
    @PATCH("/password/reset/{otp}")
    fun resetPassword(@Path("otp") otp: Int, @Field("newPassword") newPassword: String, @Field("verifyPassword") verifyPassword: String): Call<ResponseResetPassword>

    //Toggle push Notification
    @FormUrlEncoded
    @POST("/togglePush")
    fun toggle_push(@Header("Authorization") token: String,@Field("push") push: Boolean): Call<ResponsePush>

    //Google API
    @FormUrlEncoded
    @POST("/auth/google")
    fun googlelogin(
        @Field("name") name: String,
        @Field("id") id: String,
        @Field("email") email: String,
        @Field("deviceToken") deviceToken: String,
        @Field("deviceType") device_type: Int,
        @Field("utcOffSet") utc_off_set:String,
        @Field("deviceId") deviceId:String): Call<ResponseGoogle>


    //Facebook API
    @FormUrlEncoded
    @POST("/auth/facebook")
    fun facebooklogin(
        @Field("name") name: String,
        @Field("id") id: String,
        @Field("email") email: String,
        @Field("deviceToken") deviceToken: String,
        @Field("deviceType") device_type: Int,
        @Field("accessToken") accessToken: String,
        @Field("utcOffSet") utc_off_set:String,
        @Field("deviceId") deviceId:String): Call<ResponseFacebook>

    //Feedback API
    @FormUrlEncoded
    @POST("/addFeedback")
    fun feedback(@Header("Authorization") token: String,@Field("feedback") feedback: String): Call<ResponseFeedback>

    //List Categories API
    @GET("/listCategories")
    fun categorieslisting(@Header("Authorization") token: String,@Query("pageNo") pageNo: String): Call<ResponseCategoriesList>

    //Select Categories API
    @FormUrlEncoded
    @POST("/selectCategories")
    fun selectCategories(@Header("Authorization") token: String,
                         @Field("categories") categories: ArrayList<String>,
                         @Field("theme") theme:String
                         ): Call<ResponseSelectCategories>

    //Add New Goal API
    @FormUrlEncoded
    @POST("/addGoal")
    fun addgoal(@Header("Authorization") token: String, @Field("goalName") goalName: String, @Field("goalDescription") goalDescription: String, @Field("goalCompletionDate") goalCompletionDate:String): Call<ResponseAddGoal>

    //Goal Listing API
    @GET("/goalListing")
    fun goallisting(@Header("Authorization") token: String,@Query("pageNo") pageNo: String): Call<ResponseGoalList>

    //Home Screen API
    @GET("/homePage/v1")
    fun homePage(@Header("Authorization") token: String,): Call<ResponseHomeV1>

    //Goal Listing History API
    @GET("/goalListingHistory")
    fun historylisting(@Header("Authorization") token: String): Call<ResponseHistoryList>

    //Need Extension API
    @FormUrlEncoded
    @POST("/extendGoal/{goal_id}")
    fun needExtension(@Path("goal_id") goal_id: String, @Header("Authorization") token: String,
                             @Field("goalTitle") goalName: String, @Field("goalDescription") goalDescription: String, @Field("goalCompletionDate") goalCompletionDate:String): Call<ResponseNeedExtension>

    //Update A Goal
    @POST("/updateGoal/{goal_id}")
    fun updateGoal(@Path("goal_id") goal_id: String, @Header("Authorization") token: String,@Body json_data: JsonObject): Call<ResponseUpdateGoal>

    //Change Password
    @PATCH("/change-password")
    fun changePassword(@Header("Content-Type") content_type: String,@Header("Authorization") token: String,@Body json_data: JsonObject): Call<ResponseSignUp>

    //Get Thoughts API
    @GET("getUserFeedbackList")
    fun getThoughts(@Header("Authorization") token: String,
                    @Query("pageNo") pageNo: Long,
                    @Query("limit") limit: Int
    ): Call<Thoughts>

    //Create Feedback api
    @POST("createUserFeedbackQuotes")
    fun createFeedback(@Header("Authorization") token: String, @Body obj:JsonObject): Call<ResponseEditFeedback>

    //Update Feedback api
    @POST("updateUserFeedback")
    fun updateFeedback(@Header("Authorization") token: String, @Body obj:JsonObject): Call<ResponseEditFeedback>

}
