/*
 * Base for providers that create Cast sessions for one application id, each with its own
 * SessionProviderStub that exposes it over binder.
 */
package cast.framework;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import com.google.android.gms.common.internal.Preconditions;

public abstract class SessionProvider {
    /**
     * This initializer runs before the constructor body, so the stub gets this provider while
     * context and applicationId are still unset.
     */
    public final SessionProviderStub stub = new SessionProviderStub(this);
    public final Context context;
    public final String applicationId;

    public SessionProvider(@NonNull Context context, @NonNull String applicationId) {
        Objects.requireNonNull(context, "null reference");
        // Stores the application context, not the one passed in, so the provider does not keep the
        // caller's context alive.
        this.context = context.getApplicationContext();
        // A null or empty id is rejected here, after the context has already been stored.
        Preconditions.checkNotEmpty(applicationId);
        this.applicationId = applicationId;
    }

    @Nullable
    public abstract CastSession createSession(@Nullable String sessionId);

    public abstract boolean isAvailable();
}
