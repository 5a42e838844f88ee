// Compile stand-in for an opaque SDK internal (play-services-basement, shrunk: API client; the cast service is
// not rebuilt, so every call fails as not connected); only what cast.framework.CastConnectionControllerStub
// uses.
package apiclient;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import calls.RemoteTask;

public class ApiClient {
    public Task doWrite(RemoteTask task) {
        return Tasks.forException(new ApiException(new Status(17)));
    }
}
