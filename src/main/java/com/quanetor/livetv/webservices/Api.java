/*
 * Retrofit interface declaring every HTTP call the app makes. Each method returns an Observable of
 * the raw Response wrapping an untyped ResponseBody, so no Gson mapping happens here and the
 * caller reads the body as text. Relative paths resolve against the base URL the Api was built
 * with in RetrofitClient. Methods taking @Url ignore that path and use the full address the caller
 * passes.
 */
package com.quanetor.livetv.webservices;

import com.quanetor.livetv.bean.ChangePassRequest;
import com.quanetor.livetv.bean.DeleteUserRequest;
import com.quanetor.livetv.bean.FeedbackRequestModel;
import com.quanetor.livetv.bean.LoginRequestModel;
import com.quanetor.livetv.bean.ProfileRequest;
import com.quanetor.livetv.bean.SendOTPRequest;
import com.quanetor.livetv.bean.SignupRequestModel;
import com.quanetor.livetv.bean.VerifyOTPRequest;
import com.quanetor.livetv.bean.dynemicShortUrl.DynemicShortUrl;

import retrofit2.Response;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Observable;

public interface Api {



    @GET("secret-key/")
    Observable<Response<ResponseBody>> getSecretKey();

    @GET("left-navigation-on-hamburger")
    Observable<Response<ResponseBody>> getLeftMenu();

    /**
     * encoded = true inserts the page name without escaping, so a value such as "home/sports"
     * becomes two path segments instead of "home%2Fsports".
     */
    @GET("{pagename}")
    Observable<Response<ResponseBody>> getHomeData(@Path(value = "pagename", encoded = true) String pagename,
                                                   @Query("page") String pageno);


    @GET("categories")
    Observable<Response<ResponseBody>> getTopHeader();

    @GET
    Observable<Response<ResponseBody>> getNewsDetails(@Url String id);

    @GET
    Observable<Response<ResponseBody>> getLiveTv(@Url String id);

    /**
     * The query name comes from NKeys.Keyword, so the request reads search?keyword=...&page=...
     */
    @GET("search")
    Observable<Response<ResponseBody>> getSearchData(@Query(NKeys.Keyword) String Id, @Query("page") String page);

    @POST("user/feedback/")
    Observable<Response<ResponseBody>> userFeedback(@Body FeedbackRequestModel requestModel);

    @POST("user/login-with-email-password/")
    Observable<Response<ResponseBody>> loginwithEmailPass(@Body LoginRequestModel requestModel);

    @POST("user/login-with-social/")
    Observable<Response<ResponseBody>> getLoginwithSocial(@Body LoginRequestModel requestModel);

    @POST("user/signup-with-email-password/")
    Observable<Response<ResponseBody>> signupwithEmailPass(@Body SignupRequestModel requestModel);

    @POST("user/signup-with-social/")
    Observable<Response<ResponseBody>> getSignupwithSocial(@Body SignupRequestModel requestModel);

    @PUT("user/profile/")
    Observable<Response<ResponseBody>> updateProfile(@Body ProfileRequest ProfileRequest);

    /**
     * Unlike the other calls, this one also sends a "key" query parameter alongside its JSON body.
     */
    @POST("shortLinks")
    Observable<Response<ResponseBody>> getDynemicShortUrl(@Body DynemicShortUrl model, @Query("key") String key);

    @PUT("user/changepassword/")
    Observable<Response<ResponseBody>> changePass(@Body ChangePassRequest requestModel);

    @HTTP(method = "DELETE", path = "user/delete-account/", hasBody = true)
    Observable<Response<ResponseBody>> deleteAccount(@Body DeleteUserRequest requestModel);

    @POST("user/send-otp/")
    Observable<Response<ResponseBody>> send_otp(@Body SendOTPRequest requestModel);

    @POST("user/verify-otp/")
    Observable<Response<ResponseBody>> verify_otp(@Body VerifyOTPRequest requestModel);

}
