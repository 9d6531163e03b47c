/*
 * Declares the Retrofit service for the mobile API. Each method is a POST to a path resolved
 * against the base URL the client was built with. It sends its argument as the request body and
 * returns a Call that does nothing until the caller executes or enqueues it. The record lookups
 * all post the shared Request of auth_key and emp_id and differ only by path and response type.
 * Login, the notification pair and complaint each use their own request class.
 */
package com.milaro.srpfgrx.services

import com.milaro.srpfgrx.services.request.ComplaintRequest
import com.milaro.srpfgrx.services.request.LoginRequest
import com.milaro.srpfgrx.services.request.NotificationRequest
import com.milaro.srpfgrx.services.request.Request
import com.milaro.srpfgrx.services.response.AwardsDetailsResponse
import com.milaro.srpfgrx.services.response.ComplaintResponse
import com.milaro.srpfgrx.services.response.DeptEnquiryDetailsResponse
import com.milaro.srpfgrx.services.response.EmpNomineeDetailsResponse
import com.milaro.srpfgrx.services.response.LoginResponse
import com.milaro.srpfgrx.services.response.NotificationResponse
import com.milaro.srpfgrx.services.response.PostingDetailsResponse
import com.milaro.srpfgrx.services.response.PromotionDetailsResponse
import com.milaro.srpfgrx.services.response.PunishmentDetailsResponse
import com.milaro.srpfgrx.services.response.RemarkDetailsResponse
import com.milaro.srpfgrx.services.response.RewardsDetailsResponse
import com.milaro.srpfgrx.services.response.ServiceReinstateDetailsResponse
import com.milaro.srpfgrx.services.response.ServiceTerminationDetailsResponse
import com.milaro.srpfgrx.services.response.SuspensionDetailsResponse
import com.milaro.srpfgrx.services.response.TrainingDetailsResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterface {

    @POST("login")
    fun login(@Body loginRequest: LoginRequest): Call<LoginResponse>

    @POST("getNotification")
    fun notification(@Body request: NotificationRequest):Call<NotificationResponse>

    /**
     * Shares NotificationRequest and NotificationResponse with notification, so the two calls
     * differ only in the path the server receives.
     */
    @POST("updateNotification")
    fun updateNotification(@Body request: NotificationRequest):Call<NotificationResponse>

    @POST("getEmpNomineeDetails")
    fun empNominee(@Body request: Request):Call<EmpNomineeDetailsResponse>

    @POST("getPostingDetails")
    fun posting(@Body request: Request):Call<PostingDetailsResponse>

    @POST("getTrainingDetails")
    fun training(@Body request: Request):Call<TrainingDetailsResponse>

    /**
     * The path is spelled getPramotionDetails and must match the server route exactly; changing
     * the spelling changes the request URL.
     */
    @POST("getPramotionDetails")
    fun promotion(@Body request: Request):Call<PromotionDetailsResponse>

    @POST("getAwardDetails")
    fun awards(@Body request: Request):Call<AwardsDetailsResponse>

    @POST("getRewardDetails")
    fun rewards(@Body request: Request):Call<RewardsDetailsResponse>

    @POST("getPunishmentDetails")
    fun punishment(@Body request: Request):Call<PunishmentDetailsResponse>

    @POST("getRemarkDetails")
    fun remarks(@Body request: Request):Call<RemarkDetailsResponse>

    /**
     * Posts to the same getPramotionDetails path, with the same body and response type, as
     * promotion, so both return the same data for a given Request.
     */
    @POST("getPramotionDetails")
    fun gradiation(@Body request: Request):Call<PromotionDetailsResponse>

    @POST("getServiceReinstateDetails")
    fun service(@Body request: Request):Call<ServiceReinstateDetailsResponse>

    @POST("getServiceTerminationDetails")
    fun serviceTermination(@Body request: Request):Call<ServiceTerminationDetailsResponse>

    @POST("getSuspensionDetails")
    fun suspensionDetails(@Body request: Request):Call<SuspensionDetailsResponse>

    @POST("getDepartmentalEnquiryDetails")
    fun deptEnquiry(@Body request: Request):Call<DeptEnquiryDetailsResponse>

    /**
     * Unlike the lookups, this call names the employee by sevarth_id and carries a date and issue
     * text.
     */
    @POST("submitIssue")
    fun complaint(@Body request: ComplaintRequest):Call<ComplaintResponse>


}
