/*
 * Parses a response string as a JSON object, reads status.code and switches on the service method
 * when that code is 1. Every path returns null. The last parsed object stays in jsonObj.
 */
package com.quanetor.livetv.webservices;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public class ResponseHandler {
    public JSONObject jsonObj;

    public Object parseData(ServiceMethods whichMethod, String data) {
        Gson gson = new Gson();
        try {
            jsonObj = new JSONObject(data);
            // getJSONObject throws when "status" is absent or not an object; the generic catch
            // below prints that exception.
            JSONObject statusJSON = jsonObj.getJSONObject("status");

            int code = statusJSON.optInt("code");

            if (code == 1) {
                switch (whichMethod) {
                    case WS_LEFT_MENU:
                        break;

                    case WS_CONFIG:
                        break;
                    case WS_HOME:
                        break;

                }
            } else {
                whichMethod.ordinal();
            }
        } catch (JsonParseException e) {

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
