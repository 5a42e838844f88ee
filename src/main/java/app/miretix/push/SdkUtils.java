/*
 * Groups separate helpers in one class: a blocking fetch with a 50-second wait, parsing of
 * serialized AES-GCM-SIV key parameters, session lookup, teardown of a JavaScript session's event
 * handlers, and small Throwable and listener utilities. The class keeps no instance state, and
 * only fetchResponse writes the static FetchStats.status.
 */
package app.miretix.push;

import android.content.Context;
import android.os.RemoteException;

import ads.AesGcmSivParamsProto;
import ads.EventListener;
import ads.FetchRequest;
import ads.FetchResponse;
import ads.FetchStats;
import ads.InvalidProtocolException;
import ads.JsEventHandler;
import ads.JsSession;
import ads.JsSessionRef;
import ads.KeyParameters;
import ads.ParameterParser;
import ads.ParseRegistry;
import ads.Platform;
import ads.SerializationRegistry;
import ads.SerializedKeyProto;
import ads.SerializedParameters;
import ads.SessionCallback;
import ads.SessionConfig;

import client.ClientLogger;

import core.SessionHandler;

import crypto.FeaturePreferenceProvider;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import store.SessionProvider;
import store.SessionRegistry;

import util.Logger;

public final class SdkUtils implements SessionCallback, ParameterParser, SessionHandler {
    public static final int[] SAMPLE_IDS = {1, 2, 3};

    /**
     * Blocks the calling thread on the request's response queue, so a main-thread caller would
     * stall for up to 50 seconds. Code 3004 is reported on every path. A response with code 7 sets
     * FetchStats.status to 3, and any other response sets it to 2. With no response, the status is
     * left unchanged and an empty FetchResponse is returned instead of null.
     */
    public static FetchResponse fetchResponse(Context context, int type, String requestId, String detail, FetchStats httpResponseProvider) {
        FetchRequest request = new FetchRequest(context, type, requestId, detail, httpResponseProvider);
        FetchResponse fetchBytesResponse = null;
        try {
            // Waits up to 50 seconds for a response.
            fetchBytesResponse = request.responses.poll(50000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException ignored) {
            // Interruption is reported with code 2009 and treated as no response.
            request.report(2009, request.requestId, ignored);
        }
        request.report(3004, request.requestId, null);
        if (fetchBytesResponse != null) {
            FetchStats.status = fetchBytesResponse.code == 7 ? 3 : 2;
        }
        return (fetchBytesResponse == null) ? new FetchResponse() : fetchBytesResponse;
    }


    @Override
    public final KeyParameters parseParameters(SerializedParameters serialization) throws GeneralSecurityException {
        SerializedKeyProto serialized = (SerializedKeyProto) serialization;
        if (!serialized.key.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ".concat(String.valueOf(serialized.key.getTypeUrl())));
        }
        try {
            AesGcmSivParamsProto format = AesGcmSivParamsProto.parseFrom(serialized.key.getValue(), ParseRegistry.defaultRegistry);
            if (format.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 parameters are accepted");
            }
            FeaturePreferenceProvider feature = new FeaturePreferenceProvider();
            feature.setKeySizeBytes(format.getKeySize());
            feature.variant = SerializationRegistry.toVariant(serialized.key.getOutputPrefix());
            return feature.build();
        } catch (InvalidProtocolException e) {
            throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
        }
    }


    @Override
    public final Object getCurrentSession() {
        // Fetches the provider from SessionRegistry.supplier on every call rather than caching it.
        return ((SessionProvider) SessionRegistry.supplier.get()).getSession();
    }

    @Override
    public final void endJsSession(Object obj) {
        JsSessionRef sessionRef = (JsSessionRef) obj;
        Logger.info("Ending javascript session.");
        JsSession jsSession = (JsSession) sessionRef;
        for (AbstractMap.SimpleEntry<String, JsEventHandler> remoteMediaCallbackEntry : (HashSet<AbstractMap.SimpleEntry<String, JsEventHandler>>) jsSession.handlers) {
            JsEventHandler jsEventHandler = remoteMediaCallbackEntry.getValue();
            Logger.info("Unregistering eventhandler: ".concat(String.valueOf(jsEventHandler.toString())));
            jsSession.bridge.removeListener(remoteMediaCallbackEntry.getKey(), remoteMediaCallbackEntry.getValue());
        }
        jsSession.handlers.clear();
    }

    public SdkUtils() {
    }

    /**
     * The config argument is not kept.
     */
    public SdkUtils(SessionConfig config) {
    }

    public static final void addSuppressed(Throwable e, Throwable exception) {
        // Skips self-suppression, because Throwable.addSuppressed throws IllegalArgumentException
        // when a throwable is given itself.
        if (e != exception) {
            Platform.instance.addSuppressed(e, exception);
        }
    }

    public static final String stackTraceToString(Throwable e) {
        // Captures the full printStackTrace output, including causes and suppressed exceptions, as
        // a String. The flush pushes buffered text into the StringWriter before it is read.
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    // Passes the referenced object, if any, to the listener and logs call failures.
    public static void invokeOnListener(AtomicReference reference, EventListener listener) {
        // Read once, so the listener gets the value seen at this moment. A null value returns
        // without calling the listener.
        Object target = reference.get();
        if (target == null) {
            return;
        }
        try {
            listener.invoke(target);
        } catch (RemoteException e) {
            ClientLogger.error("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            ClientLogger.warning("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }
}
