/*
 * Declares the HTTP endpoints that Retrofit turns into Call objects, with each path resolved
 * against the base URL the client was built with. Most endpoints post form-encoded fields, many
 * keyed by an auth_token the caller must supply, and return the raw ResponseBody, so callers parse
 * and close the body themselves. Only the image upload is converted into UploadImage, by the
 * client's Gson converter.
 */
package com.bravirex.competitive.NetwokSetup;

import com.bravirex.competitive.pojo.UploadImage;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("user_reg/index.php")
    Call<ResponseBody> Registration(@Field("name") String name,@Field("email") String email,@Field("mobile") String mobile,
                                    @Field("password") String password,@Field("state") String state,@Field("city") String city,
                                    @Field("token") String token,@Field("mobile_check") String mobile_check,
                                    @Field("device_name") String device_name);

    /**
     * This is the only call with no parameters: a plain GET with no query, body or token.
     */
    @GET("courseType/index.php")
    Call<ResponseBody> courseType();

    @FormUrlEncoded
    @POST("regotpverifiy/index.php")
    Call<ResponseBody> regotpverifiy(@Field("otp") String otp, @Field("mobile") String mobile);

    /**
     * Login and Login_new send the same five fields and differ only in the path they post to, so
     * moving a caller between them changes nothing else in the request.
     */
    @FormUrlEncoded
    @POST("user_login/index.php")
    Call<ResponseBody> Login(@Field("mobile") String mobile,@Field("password") String password,
                             @Field("token") String token,@Field("mobile_check") String mobile_check,
                             @Field("device_name") String device_name);

    @FormUrlEncoded
    @POST("user_loginNew/index.php")
    Call<ResponseBody> Login_new(@Field("mobile") String mobile,@Field("password") String password,
                             @Field("token") String token,@Field("mobile_check") String mobile_check,
                             @Field("device_name") String device_name);

    @FormUrlEncoded
    @POST("InsertPaymnetDetails/index.php")
    Call<ResponseBody> InsertPaymnetDetails(@Field("payment_id") String payment_id,@Field("auth_token") String auth_token,@Field("an_subsubject_id") String an_subsubject_id,@Field("combined_id") String combined_id);


    /**
     * Unlike most paths, this one ends in a slash with no index.php, so it resolves to the
     * directory itself. Receipt and amount go as strings, so any formatting of the amount is up to
     * the caller.
     */
    @FormUrlEncoded
    @POST("GetOrderId/")
    Call<ResponseBody> GetOrderID(@Field("receipt") String receipt,@Field("amount") String amount);

    /**
     * changePassword, otpVerfiy, resendOtp and NewPassword identify the user by auth_token rather
     * than by mobile or email. forgotPassword below is different and takes a single email_mobile
     * value.
     */
    @FormUrlEncoded
    @POST("changePassword/index.php")
    Call<ResponseBody> changePassword(@Field("old_pass") String old_pass,@Field("new_pass") String new_pass,
                                      @Field("auth_token") String auth_token);



    @FormUrlEncoded
    @POST("forgotPassword/index.php")
    Call<ResponseBody> forgotPassword(@Field("email_mobile") String email_mobile);

    @FormUrlEncoded
    @POST("otpVerfiy/index.php")
    Call<ResponseBody> otpVerfiy(@Field("auth_token") String auth_token,@Field("otp") String otp);


    @FormUrlEncoded
    @POST("resendOtp/index.php")
    Call<ResponseBody> resendOtp(@Field("auth_token") String auth_token);


    @FormUrlEncoded
    @POST("NewPassword/index.php")
    Call<ResponseBody> NewPassword(@Field("auth_token") String auth_token,@Field("new_password") String new_password);


    @FormUrlEncoded
    @POST("status_check/index.php")
    Call<ResponseBody> status_check(@Field("mob_id") String mob_id,@Field("auth_token") String auth_token);

    @FormUrlEncoded
    @POST("profile/index.php")
    Call<ResponseBody> profile(@Field("auth_token") String auth_token);

    @FormUrlEncoded
    @POST("myPaymentUser/index.php")
    Call<ResponseBody> myPaymentUser(@Field("auth_token") String auth_token);


    @FormUrlEncoded
    @POST("myCourseUser/index.php")
    Call<ResponseBody> myCourseUser(@Field("auth_token") String auth_token);

    @FormUrlEncoded
    @POST("logout/index.php")
    Call<ResponseBody> logout(@Field("auth_token") String auth_token);

    /**
     * Every profile field is sent on each call, and because null fields are dropped from the body,
     * passing null for one leaves that key out entirely.
     */
    @FormUrlEncoded
    @POST("updateprofile/index.php")
    Call<ResponseBody> updateprofile(@Field("name") String name,@Field("auth_token") String auth_token,
                                     @Field("email") String email,@Field("state") String state,
                                     @Field("city") String city);

    @FormUrlEncoded
    @POST("Quizlist/index.php")
    Call<ResponseBody> Quizlist(@Field("auth_token") String auth_token);

    /**
     * Search posts no auth_token; only the search text is sent.
     */
    @FormUrlEncoded
    @POST("Search/index.php")
    Call<ResponseBody> Search(@Field("search") String search);

    @FormUrlEncoded
    @POST("bannerlist/index.php")
    Call<ResponseBody> bannerlist(@Field("auth_token") String auth_token,@Field("course_type") String course_type);

    @FormUrlEncoded
    @POST("courselist/index.php")
    Call<ResponseBody> courselist(@Field("id") String id);

    @FormUrlEncoded
    @POST("subCourselistTeacher/index.php")
    Call<ResponseBody> subCourselistTeacher(@Field("subjectname_id") String subjectname_id,
                                            @Field("auth_token") String auth_token);


    @FormUrlEncoded
    @POST("subCourselist/index.php")
    Call<ResponseBody> subCourselist(@Field("auth_token") String auth_token,@Field("subject_id") String subject_id);

    //for Sub-subject Name
    @FormUrlEncoded
    @POST("subCourselistName/index.php")
    Call<ResponseBody> subCourselistName(@Field("auth_token") String auth_token,@Field("subject_id") String subject_id);

    /**
     * subCourselistVideo and subCourselistNotes take the same five fields in the same order and
     * differ only by path. free_video is passed as a string, so the caller chooses its textual
     * form.
     */
    @FormUrlEncoded
    @POST("subCourselistVideo/index.php")
    Call<ResponseBody> subCourselistVideo(@Field("auth_token") String auth_token,@Field("an_subsubjectname_id") String an_subsubjectname_id,
                                          @Field("an_subsubject_id") String an_subsubject_id, @Field("free_video") String free_video,
                                          @Field("an_subsubject_teacher_id") String an_subsubject_teacher_id);


    @FormUrlEncoded
    @POST("subCourselistNotes/index.php")
    Call<ResponseBody> subCourselistNotes(@Field("auth_token") String auth_token,@Field("an_subsubjectname_id") String an_subsubjectname_id,
                                          @Field("an_subsubject_id") String an_subsubject_id, @Field("free_video") String free_video,
                                          @Field("an_subsubject_teacher_id") String an_subsubject_teacher_id);

    /**
     * viewAllVideo takes the same ids as the two calls above plus id, but in a different parameter
     * order. Callers must therefore match arguments by position here rather than copying a
     * neighbouring call.
     */
    @FormUrlEncoded
    @POST("viewAllVideo/index.php")
    Call<ResponseBody> viewAllVideo(@Field("auth_token") String auth_token,@Field("id") String id,@Field("free_video") String free_video,
                                    @Field("an_subsubject_id") String an_subsubject_id,@Field("an_subsubjectname_id") String an_subsubjectname_id);

    @FormUrlEncoded
    @POST("notificationlist/index.php")
    Call<ResponseBody> notificationlist(@Field("auth_token") String auth_token);

    @FormUrlEncoded
    @POST("purchasedCourse/index.php")
    Call<ResponseBody> purchasedCourse(@Field("auth_token") String auth_token,@Field("id") String id);

    @FormUrlEncoded
    @POST("purchasedbatch/index.php")
    Call<ResponseBody> purchasedbatch(@Field("auth_token") String auth_token);


    /**
     * The path comes entirely from the url argument. An absolute URL replaces the base URL, host
     * included, while a relative one is resolved against it.
     */
    @GET
    Call<ResponseBody> getCourseDetails(@Url String url);


    /**
     * The three live_class calls send the id under the key live_classid, whereas My_classVideos
     * and My_classNotes below send it as live_class_id. The Java parameter is named id in all
     * five.
     */
    @FormUrlEncoded
    @POST("live_classVideos/index.php")
    Call<ResponseBody> live_classVideos(@Field("auth_token") String auth_token,@Field("live_classid") String id);

    @FormUrlEncoded
    @POST("live_classUser/index.php")
    Call<ResponseBody> live_classUser(@Field("auth_token") String auth_token, @Field("live_classid") String id);

    @FormUrlEncoded
    @POST("live_classNotes/index.php")
    Call<ResponseBody> live_classNotes(@Field("auth_token") String auth_token, @Field("live_classid") String id);

    @FormUrlEncoded
    @POST("live_classlist/index.php")
    Call<ResponseBody> live_classlist(@Field("auth_token") String auth_token);


    @FormUrlEncoded
    @POST("Userlive_classlist/index.php")
    Call<ResponseBody> Userlive_classlist(@Field("auth_token") String auth_token);

    @FormUrlEncoded
    @POST("SendOtp/index.php")
    Call<ResponseBody> SendOtp(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("usercheck/index.php")
    Call<ResponseBody> usercheck(@Field("mobile_nu") String mobile_nu);

    @FormUrlEncoded
    @POST("My_classVideos/index.php")
    Call<ResponseBody> My_classVideos(@Field("auth_token") String auth_token, @Field("live_class_id") String id);

    @FormUrlEncoded
    @POST("My_classNotes/index.php")
    Call<ResponseBody> My_classNotes(@Field("auth_token") String auth_token, @Field("live_class_id") String id);

    /**
     * The message parameter is sent under the key written in the annotation, messsage, not under
     * its Java name; the server sees only that key.
     */
    @FormUrlEncoded
    @POST("InsertMessage/index.php")
    Call<ResponseBody> insertMessage(@Field("auth_token") String auth_token,@Field("messsage") String message,
                                     @Field("live_class_video_id") String live_class_video_id);

    @FormUrlEncoded
    @POST("InsertMessageList/index.php")
    Call<ResponseBody> insertMessageList(@Field("auth_token") String auth_token,@Field("live_class_video_id") String live_class_video_id);


    /**
     * This is a multipart upload. The token goes as a part named auth_token, while the unnamed
     * file part must carry its own name and content type in the MultipartBody.Part the caller
     * builds. The response is parsed by the Gson converter into UploadImage instead of being left
     * raw.
     */
    @Multipart
    @POST("Imageuploadserver/")
    Call<UploadImage> Imageuploadserver(@Part("auth_token") RequestBody text, @Part MultipartBody.Part file);


}
