/*
 * Builds envelope-encryption AEAD primitives from envelope keys, reads an integer feature flag,
 * and turns a binder into an offline utilities creator interface. createPrimitive chains a remote
 * key client's AEAD, a data-encryption key template and the key's output prefix into the primitive
 * it returns.
 */
package app.ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import java.security.GeneralSecurityException;
import java.util.List;

import adscore.Aead;
import adscore.AdComponentFactory;
import adscore.EnvelopeAead;
import adscore.EnvelopeKey;
import adscore.EnvelopeKeyManager;
import adscore.EnvelopeParameters;
import adscore.ExtensionRegistry;
import adscore.InvalidMessageException;
import adscore.Key;
import adscore.KeyParameters;
import adscore.KeyTemplate;
import adscore.OfflineUtilsCreator;
import adscore.OfflineUtilsCreatorProxy;
import adscore.OfflineUtilsCreatorStub;
import adscore.OutputPrefix;
import adscore.ParametersSerializer;
import adscore.PrefixedAead;
import adscore.PrimitiveFactory;
import adscore.PrimitiveRegistration;
import adscore.RemoteKeyClients;
import adscore.SchemaRegistry;
import adscore.SerializedParameters;

import flags.IntFlagHolder;
import flags.IntFlagValues;

public final class AdsServiceAdapter implements client.BinderConverter, PrimitiveFactory, measurement.FlagSupplier {
    public static final AdComponentFactory factory = new AdComponentFactory();
    public static final markers.Marker noOwnerSentinel = new markers.Marker("NO_OWNER", 4);

    @Override
    public Object createPrimitive(Key key) throws GeneralSecurityException {
        EnvelopeKey envelopeKey = (EnvelopeKey) key;
        PrimitiveRegistration registration = EnvelopeKeyManager.REGISTRATION;
        EnvelopeParameters parameters = envelopeKey.parameters;
        String keyUri = parameters.keyUri;
        KeyParameters dekParameters = parameters.dekParameters;
        // The key URI selects the remote client whose AEAD wraps each data-encryption key.
        Aead remoteAead = RemoteKeyClients.forUri(keyUri).getAead();
        byte[] defaultBytes = EnvelopeAead.DEFAULT_BYTES;
        KeyTemplate dekTemplate;
        try {
            // The DEK parameters are serialized to template bytes and parsed back into a
            // KeyTemplate; a parse failure is rethrown as GeneralSecurityException with the parse
            // error as its cause.
            byte[] templateBytes = ((SerializedParameters) ParametersSerializer.INSTANCE.serialize(dekParameters)).keyTemplate.toByteArray();
            ExtensionRegistry defaultRegistry = ExtensionRegistry.DEFAULT;
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            dekTemplate = KeyTemplate.parseFrom(templateBytes, ExtensionRegistry.EMPTY);
        } catch (InvalidMessageException e) {
            throw new GeneralSecurityException(e);
        }
        EnvelopeAead envelopeAead = new EnvelopeAead(dekTemplate, remoteAead);
        OutputPrefix outputPrefix = envelopeKey.outputPrefix;
        // The envelope AEAD is wrapped together with the key's output prefix bytes.
        return new PrefixedAead(envelopeAead, outputPrefix.getBytes());
    }

    @Override
    public Object getSignals() {
        List definitions = measurement.FlagDefinitions.ALL;
        // The flag value is cast to int and returned boxed as an Integer.
        return (int) ((IntFlagValues) IntFlagHolder.SUPPLIER.get()).getValue();
    }

    @Override
    public Object convert(Object binder) {
        int code = OfflineUtilsCreatorStub.CODE;
        OfflineUtilsCreator creator;
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            creator = null;
        } else {
            IInterface localInterface = ((IBinder) binder)
                    .queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
            // When the binder is in this process and matches the descriptor, queryLocalInterface
            // returns the creator itself and it is used directly; otherwise calls go through a
            // proxy wrapping the binder.
            creator = localInterface instanceof OfflineUtilsCreator ? (OfflineUtilsCreator) localInterface : new OfflineUtilsCreatorProxy((IBinder) binder);
        }
        return creator;
    }

    /**
     * Returns a new mutex that starts unlocked.
     */
    public static kotlinx.coroutines.sync.Mutex newDefaultRegistry() {
        return new kotlinx.coroutines.sync.MutexImpl(false);
    }
}
