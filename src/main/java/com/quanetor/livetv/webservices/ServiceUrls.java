/*
 * Lazily created singleton holding a host URL that callers set. getHOSTURL_BY_METHOD appends the
 * fixed language path to that host, and both branches give the same result for every method.
 */
package com.quanetor.livetv.webservices;

public class ServiceUrls {

    private static ServiceUrls INSTANCE;

    private String HINDI_LANG = "hi/ge87g6d3dDi/";
    private String HOST_URL = "";

    /**
     * init creates the instance only when none exists, so every caller shares one object and
     * whatever host was last set.
     */
    public static ServiceUrls getInstace() {
        if (INSTANCE == null) {
            init();
        }
        return INSTANCE;
    }

    public static void init() {
        if (INSTANCE == null) {
            INSTANCE = new ServiceUrls();
        }
    }

    public String getHOSTURL_BY_METHOD(ServiceMethods serviceMethods) {
        String URL = "";
        if (serviceMethods == ServiceMethods.WS_LEFT_MENU || serviceMethods == ServiceMethods.WS_TOP_HEADER) {
            URL = HOST_URL + HINDI_LANG;
        } else {
            URL = HOST_URL + HINDI_LANG;
        }
        return URL;
    }

    public String getHOST_URL() {
        return HOST_URL;
    }

    public void setHOST_URL(String HOST_URL) {
        this.HOST_URL = HOST_URL;
    }

}
