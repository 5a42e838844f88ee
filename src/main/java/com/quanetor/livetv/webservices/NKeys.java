/*
 * String constants used as keys in the parameter map passed to NetworkRequest.callWebServices, and
 * in one case as a query parameter name in Api.
 */
package com.quanetor.livetv.webservices;

public class NKeys {

    /**
     * Callers put the base URL under this key; an empty value there makes NetworkRequest
     * substitute its language-based default host.
     */
    public static final String BASEURL = "base_url";
    public static final String Config = "ge87g6d3dDi/config";
    public static final String App_Login_Id = "app_login_id";
    public static final String LoginId = "loginId";
    public static final String ModuleName = "ModuleName";
    public static final String FileName = "fileName";
    public static final String AlertTypeStatus = "alertTypeStatus";
    public static final String AlertTypeId = "alertTypeId";
    /**
     * The value ends with a space, so lookups only match when they go through this constant.
     */
    public static final String ReceiptsId = "receiptsid " ;
    public static final String Paymentgateway = "Paymentgateway" ;
    public static final String ProjectID = "ProjectID" ;
    public static final String BuyerId = "buyerID" ;
    public static final String ConfirmHash = "ConfirmHash" ;
    /**
     * The value stored under this key picks the path for WS_HOME and is also copied into
     * ResponseDO as the API endpoint. Values starting with "home" skip the connectivity check.
     */
    public static final String PageName = "page_name";
    public static final String PageNo = "Page_no";
    public static final String Id = "Id";
    public static final String HomeData = "ge87g6d3dDi/home";
    public final static String LeftMenu = "left-navigation-on-hamburger/";
    public final static String ChangePass = "changePass";
    public final static String Keyword = "keyword";
    public final static String Feedback = "feedback";
    public final static String ProfileUpdate = "profile_update";
    /**
     * Despite the name, NetworkRequest expects a DeleteUserRequest object under this key, not a
     * plain id string.
     */
    public final static String USER_ID = "user_id";
    public final static String Verify_OTP = "verify_otp";
    public final static String InstallId = "InstallId" ;
    public final static String Login = "login" ;
    public final static String Signup = "signup" ;
    public final static String OTP = "otp" ;
    public final static String DetailsStoryData = "news/";
    public static final String ServerID = "ServerID";
}
