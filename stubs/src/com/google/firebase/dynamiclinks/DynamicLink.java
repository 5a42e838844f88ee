// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no
// registry here serves. The builder checks its parameters as the SDK does; the short-link service
// itself was shut down, so a short-link request goes to its REST call (POST /v1/shortLinks) on the
// replacement service that the news API stand-in serves, and its answer or failure is the task's.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class AndroidParameters {
        final Bundle parameters;

        AndroidParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder(String packageName) {
                parameters.putString("apn", packageName);
            }

            public AndroidParameters build() {
                return new AndroidParameters(parameters);
            }
        }
    }

    public static final class IosParameters {
        final Bundle parameters;

        IosParameters(Bundle parameters) {
            this.parameters = parameters;
        }

        public static final class Builder {
            private final Bundle parameters = new Bundle();

            public Builder(String bundleId) {
                parameters.putString("ibi", bundleId);
            }

            public IosParameters build() {
                return new IosParameters(parameters);
            }
        }
    }

    public static final class Builder {
        private static final String SERVICE = "https://firebasedynamiclinks.googleapis.com/v1/shortLinks";
        private final Bundle parameters = new Bundle();

        Builder() {
        }

        public Builder setLink(Uri link) {
            parameters.putParcelable("link", link);
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            parameters.putString("domainUriPrefix", domainUriPrefix);
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            parameters.putAll(iosParameters.parameters);
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (TextUtils.isEmpty(parameters.getString("domainUriPrefix"))) {
                throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().");
            }
            TaskCompletionSource<ShortDynamicLink> result = new TaskCompletionSource<>();
            new Thread(() -> {
                try {
                    JSONObject info = new JSONObject().put("domainUriPrefix", parameters.getString("domainUriPrefix"))
                            .put("link", String.valueOf(parameters.<Uri>getParcelable("link")))
                            .put("androidInfo", new JSONObject().put("androidPackageName", parameters.getString("apn")))
                            .put("iosInfo", new JSONObject().put("iosBundleId", parameters.getString("ibi")));
                    HttpURLConnection connection = (HttpURLConnection) new URL(SERVICE).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(new JSONObject().put("dynamicLinkInfo", info).toString().getBytes(StandardCharsets.UTF_8));
                    }
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("Short link refused: HTTP " + connection.getResponseCode());
                    }
                    String answer = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                    Uri shortLink = Uri.parse(new JSONObject(answer).getString("shortLink"));
                    // The finished ShortDynamicLink carries only the short link, and the answer's
                    // other fields are dropped. In the SDK, ShortDynamicLink also gives the
                    // preview link (getPreviewLink) and the service's warnings (getWarnings).
                    result.setResult(() -> shortLink);
                } catch (Exception e) {
                    result.setException(e);
                }
            }).start();
            return result.getTask();
        }
    }
}
