/*
 * Sends one mediation click, given as a JSON string, to a tracking endpoint each time it runs. It
 * first hands the raw string to BackgroundDispatcher, then posts the parsed object through
 * ApiClient. On success it drops the oldest stored mediation record and clears the pending click
 * data; on failure it saves the click under iz_mClick.
 */
package com.miretix;

import android.annotation.SuppressLint;

import app.miretix.push.BackgroundDispatcher;
import app.miretix.push.PreferenceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediationClickTask implements Runnable {

    public final String clickData;

    public MediationClickTask(String clickData) {
        this.clickData = clickData;
    }

    @Override
    public final void run() {

        // Null or empty input does nothing: no dispatch, no request and no preference changes.
        if (clickData == null || clickData.isEmpty()) return;

        BackgroundDispatcher.runInBackground(AppContextHolder.appContext, clickData, "mediationClick");


        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(clickData);
        } catch (JSONException e) {
            // Malformed JSON aborts the run with an unchecked exception after the background
            // dispatch has already happened, so no request is sent.
            throw new RuntimeException(e);
        }
        final PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(AppContextHolder.appContext);

        ApiClient.post("https://med.tracker.example/medc", null, jsonObject, new ApiClient.ApiCallback() {
            @SuppressLint("NewApi")
            @Override
            public final void onSuccess(String response) {
                super.onSuccess(response);

                // The oldest record (index 0) is trimmed only when something is stored; for
                // example, three records become two.
                if (!preferenceUtil.getString("iz_mediation_records").isEmpty()) {
                    try {
                        JSONArray existingData = new JSONArray(preferenceUtil.getString("iz_mediation_records"));
                        existingData.remove(0);
                        preferenceUtil.setString("iz_mediation_records", existingData.toString());
                    } catch (Exception e) {
                        // A stored value that cannot be parsed is reported here and left
                        // unchanged.
                        BackgroundDispatcher.runInBackground(AppContextHolder.appContext, "MediationCLick" + e, "[Log.V]->");
                    }
                }
                // This runs whether or not the record trim succeeded.
                preferenceUtil.setString("MEDIATIONCLICKDATA", "");

                String tag = TargetActivity.TAG;
            }

            @Override
            public final void onFailure(int statusCode, String errorMessage, Throwable throwable) {
                super.onFailure(statusCode, errorMessage, throwable);
                // The raw click string is kept, so it is not lost when the request fails.
                NotificationHelper2.storeValue(AppContextHolder.appContext, "iz_mClick", clickData);
            }
        });
    }
}
