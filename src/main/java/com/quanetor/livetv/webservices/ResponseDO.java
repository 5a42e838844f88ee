package com.quanetor.livetv.webservices;

/**
 * One request's result as NetworkRequest hands it to its ResponseListner: the method that was called, the
 * error flag and HTTP code, the answer's "data" text (or the whole body, or the error message), and the
 * paging and base-URL fields of the envelope.
 */
public class ResponseDO {

    private ServiceMethods serviceMethods;
    private String apiEndPoint = "";
    private boolean error;
    private int code;
    private int errorCode;
    private String response = "";
    private int totalPages;
    private String section_type = "";
    private String api_base_url = "";

    public ServiceMethods getServiceMethods() {
        return serviceMethods;
    }

    public void setServiceMethods(ServiceMethods serviceMethods) {
        this.serviceMethods = serviceMethods;
    }

    public String getApiEndPoint() {
        return apiEndPoint;
    }

    public void setApiEndPoint(String apiEndPoint) {
        this.apiEndPoint = apiEndPoint;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getSection_type() {
        return section_type;
    }

    public void setSection_type(String section_type) {
        this.section_type = section_type;
    }

    public String getApi_base_url() {
        return api_base_url;
    }

    public void setApi_base_url(String api_base_url) {
        this.api_base_url = api_base_url;
    }
}
