// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: the launch-application call); only
// what cast.framework.CastConnectionControllerStub uses.
package castapi;

import com.google.android.gms.cast.LaunchOptions;

public final class LaunchCall {
    public final CastClient client;
    public final String applicationId;
    public final LaunchOptions launchOptions;

    public LaunchCall(CastClient client, String applicationId, LaunchOptions launchOptions) {
        this.client = client;
        this.applicationId = applicationId;
        this.launchOptions = launchOptions;
    }
}
