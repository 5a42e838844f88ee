/*
 * Decodes incoming connection-controller transactions and turns them into remote Cast calls issued
 * through the owning SessionManager's castClient. Codes 1 and 2 join or launch an application, and
 * code 3 sends a session call. Code 4 passes a status code to SessionManager.handleStatusCode, and
 * code 5 replies with a fixed integer. Join and launch attach listeners that report the task
 * outcome back to the manager. The concrete class must be SessionControllerImpl, which is how the
 * stub reaches the manager.
 */
package cast.framework;

import android.os.Parcel;

import apiclient.ApiClient;
import app.async.InterfaceStub;
import app.async.ParcelUtils;
import calls.RemoteTask;
import castapi.CastClient;
import castapi.JoinCall;
import castapi.LaunchCall;
import com.google.android.gms.cast.LaunchOptions;
import castapi.SessionCall;

public abstract class CastConnectionControllerStub extends InterfaceStub implements CastConnectionController {
    public CastConnectionControllerStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    @Override
    public final boolean onTransactInternal(final int n, final Parcel parcel, final Parcel parcel2) {
        // b stays true for codes 1 to 5 and is cleared only for unknown codes, which reports the
        // transaction as not handled.
        boolean b = true;
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            b = false;
                        }
                        else {
                            parcel2.writeNoException();
                            parcel2.writeInt(12451000);
                        }
                    }
                    else {
                        // Every handler checks that the request parcel was fully consumed before
                        // it acts on the values.
                        final int statusCode = parcel.readInt();
                        ParcelUtils.checkFullyRead(parcel);
                        SessionManager.handleStatusCode(((SessionControllerImpl) this).manager, statusCode);
                        parcel2.writeNoException();
                    }
                }
                else {
                    final String string = parcel.readString();
                    ParcelUtils.checkFullyRead(parcel);
                    final SessionControllerImpl controller = (SessionControllerImpl) this;
                    final CastClient client = controller.manager.castClient;
                    // The session call is issued only while a client exists and is connected.
                    // Otherwise the request is dropped, but the reply still carries no exception,
                    // so the caller cannot tell the difference.
                    if (client != null && client.isConnected()) {
                        final ApiClient apiClient = controller.manager.castClient;
                        final RemoteTask.Builder builder = new RemoteTask.Builder<>();
                        builder.execute = new SessionCall(apiClient, string);
                        builder.methodKey = 8409;
                        apiClient.doWrite(builder.build());
                    }
                    parcel2.writeNoException();
                }
            }
            else {
                final String string2 = parcel.readString();
                // The launch options follow the application id and are read through the
                // LaunchOptions creator, so the writer must use the same order.
                final LaunchOptions launchSettings = (LaunchOptions) ParcelUtils.readParcelable(parcel, LaunchOptions.CREATOR);
                ParcelUtils.checkFullyRead(parcel);
                final SessionControllerImpl controller2 = (SessionControllerImpl) this;
                final CastClient client2 = controller2.manager.castClient;
                if (client2 != null && client2.isConnected()) {
                    final CastClient castClient2 = controller2.manager.castClient;
                    final RemoteTask.Builder builder2 = new RemoteTask.Builder<>();
                    builder2.execute = new LaunchCall(castClient2, string2, launchSettings);
                    builder2.methodKey = 8406;
                    // Launch completion goes to SessionManager.handleConnectionResult under the
                    // name launchApplication, whether the task succeeds or fails.
                    castClient2.doWrite(builder2.build()).addOnCompleteListener(new LaunchApplicationListener(controller2));
                }
                parcel2.writeNoException();
            }
        }
        else {
            // Join reads two strings in a row, and their order must match the order the caller
            // wrote them.
            final String string3 = parcel.readString();
            final String string4 = parcel.readString();
            ParcelUtils.checkFullyRead(parcel);
            final SessionControllerImpl controller3 = (SessionControllerImpl) this;
            final CastClient client3 = controller3.manager.castClient;
            if (client3 != null && client3.isConnected()) {
                final CastClient castClient3 = controller3.manager.castClient;
                final RemoteTask.Builder builder3 = new RemoteTask.Builder<>();
                builder3.execute = new JoinCall(castClient3, string3, string4);
                builder3.methodKey = 8407;
                // Join completion is routed the same way as launch, under the name
                // joinApplication.
                castClient3.doWrite(builder3.build()).addOnCompleteListener(new JoinApplicationListener(controller3));
            }
            parcel2.writeNoException();
        }
        return b;
    }
}
