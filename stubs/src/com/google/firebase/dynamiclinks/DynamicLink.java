// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no
// registry here serves. The builder checks its parameters as the SDK does; the short-link
// service itself was shut down, so a short-link request always fails with that reason and the
// caller takes its failure path.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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
            return Tasks.forException(new IllegalStateException("The Firebase Dynamic Links service has been shut down."));
        }
    }
}
