/*
 * Names each API operation. NetworkRequest switches on it to pick the Api method, the host and how
 * the body is stored in ResponseDO. RetrofitClient uses WS_SECRETKEY's name as a database key.
 */
package com.quanetor.livetv.webservices;

public enum ServiceMethods {


    WS_SECRETKEY,

    WS_LEFT_MENU,

    WS_TOP_HEADER,

    WS_CONFIG,

    //home
    WS_HOME,

    WS_NEWS_DETAILS,

    WS_SEARCH,

    WS_DETAILS,

    WS_LIVEBLOG,

    WS_AUTHOR_DETAILS,

    //FEEDBACK
    WS_FEEDBACK,

    //loginwithemail
    WS_LOGINWITHEMAIL,
    //loginwithsocial
    WS_LOGINWITHSOCIAL,
    //signupwithemail
    WS_SIGNUPWITHEMAIL,
    //signupwithsocial
    WS_SIGNUPWITHSOCIAL,

    //profileupdate
    WS_PROFILEUPDATE,

    //changePass
    WS_CHANGEPASS,

    //delete
    WS_DELETEACCOUNT,

    //sendotp
    WS_SENDOTP,

    //verifyotp
    WS_VERIFYOTP,

    WS_LIVETV
}
