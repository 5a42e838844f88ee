/*
 * Groups helpers that share no state. readKeyset parses a serialized keyset into parsed keys, and
 * createPrimitive turns an AES-CTR/HMAC key into an encrypt-then-MAC AEAD. then unwraps a Task
 * result into a Bundle or raises IOException. The small static helpers round numbers, read the
 * consent preference, hash floats, classify the UI mode and reject null map entries. The class has
 * no instance fields, so either shared instance serves any of the implemented interfaces.
 */
package app.miretix.push;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.crypto.spec.SecretKeySpec;

import internal.Action;
import internal.AesCtrCipher;
import internal.AesCtrHmacKey;
import internal.ByteSequence;
import internal.CryptoKey;
import internal.EncryptThenMacAead;
import internal.ExtensionRegistry;
import internal.HmacPrf;
import internal.KeyMessage;
import internal.KeySerialization;
import internal.KeysetEntry;
import internal.KeysetHolder;
import internal.KeysetMessage;
import internal.KeysetReader;
import internal.LegacyKey;
import internal.ParserKey;
import internal.PrefixType;
import internal.PrfMac;
import internal.PrimitiveFactory;
import internal.ProtoRuntime;
import internal.SerializationRegistry;
import internal.SerializationRegistryHolder;
import listeners.Listener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import app.util.AppLog;
import app.util.CrashStore;

public final class KeysetHelper implements Listener, PrimitiveFactory, Action, Continuation {

    /**
     * When this is null, getUiModeCategory returns 3.
     */
    public static UiModeManager uiModeManager;

    /**
     * Both instances carry no state, so this one and ALT_INSTANCE behave the same.
     */
    public static final KeysetHelper INSTANCE = new KeysetHelper();

    public static final KeysetHelper ALT_INSTANCE = new KeysetHelper();

    /**
     * Parses with an empty extension registry and closes the reader's stream in finally, even when
     * parsing throws. A keyset with no keys fails with "empty keyset". Each key fills exactly one
     * slot in key-list order: a KeysetEntry, or null when that key's parsing or status check
     * throws GeneralSecurityException. One bad key therefore never aborts the read.
     */
    public static KeysetHolder readKeyset(KeysetReader reader) throws IOException, GeneralSecurityException {
        KeysetMessage keyset;
        try {
            InputStream inputStream = reader.inputStream;
            ExtensionRegistry defaultRegistry = ExtensionRegistry.DEFAULT;
            ProtoRuntime runtime = ProtoRuntime.DEFAULT;
            keyset = KeysetMessage.parseFrom(inputStream, ExtensionRegistry.EMPTY);
        } finally {
            reader.inputStream.close();
        }
        if (keyset.getKeyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        int keyCount = keyset.getKeyCount();
        ArrayList arrayList = new ArrayList(keyCount);
        for (KeyMessage key : (List<KeyMessage>) keyset.getKeyList()) {
            key.getKeyId();
            try {
                int keyId = key.getKeyId();
                // RAW-prefixed keys get no id requirement. Any other prefix binds the key id, so
                // key id 42 becomes Integer 42.
                Integer idRequirement = key.getPrefixType() == PrefixType.RAW ? null : Integer.valueOf(keyId);
                KeySerialization serialization = KeySerialization.create(key.getKeyData().getTypeUrl(), key.getKeyData().getValue(), key.getKeyData().getMaterialType(), key.getPrefixType(), idRequirement);
                SerializationRegistryHolder registryHolder = SerializationRegistryHolder.GLOBAL;
                SerializationRegistry registry = (SerializationRegistry) registryHolder.registry.get();
                ParserKey parserKey = new ParserKey(KeySerialization.class, serialization.objectId);
                CryptoKey parsedKey;
                // When no parser is registered for this serialization's object id, the key is
                // wrapped as a LegacyKey instead of failing.
                if (!registry.keyParsers.containsKey(parserKey)) {
                    parsedKey = new LegacyKey(serialization);
                } else {
                    parsedKey = registryHolder.parseKey(serialization);
                }
                // Only raw status values 3, 4 and 5 pass. For example, 4 becomes 2 and is kept,
                // while 2 becomes 0 and the key's slot becomes null.
                int status = key.getStatusValue() - 2;
                if (status != 1 && status != 2 && status != 3) {
                    throw new GeneralSecurityException("Unknown key status");
                }
                keyset.getPrimaryKeyId();
                arrayList.add(new KeysetEntry(parsedKey));
            } catch (GeneralSecurityException unused) {
                arrayList.add(null);
            }
        }
        // Callers get a read-only view; null slots stay in place, so indices still line up with
        // the key list.
        List entries = Collections.unmodifiableList(arrayList);
        return new KeysetHolder(keyset, entries);
    }

    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        AesCtrHmacKey aesCtrHmacKey = (AesCtrHmacKey) key;
        AesCtrCipher cipher = new AesCtrCipher(((ByteSequence) aesCtrHmacKey.aesKeyBytes.value).toByteArray(), aesCtrHmacKey.parameters.ivSize);
        String hashName = String.valueOf(aesCtrHmacKey.parameters.hashType);
        byte[] hmacKey = ((ByteSequence) aesCtrHmacKey.hmacKeyBytes.value).toByteArray();
        SecretKeySpec secretKeySpec = new SecretKeySpec(hmacKey, "HMAC");
        String hashNameText = String.valueOf(hashName);
        return new EncryptThenMacAead(cipher, new PrfMac(new HmacPrf(hashNameText.length() != 0 ? "HMAC".concat(hashNameText) : new String("HMAC"), secretKeySpec), aesCtrHmacKey.parameters.tagSize), aesCtrHmacKey.parameters.tagSize, aesCtrHmacKey.outputPrefix.toByteArray());
    }

    @Override
    public Object then(Task result) throws IOException {
        if (result.isSuccessful()) {
            return (Bundle) result.getResult();
        }
        if (Log.isLoggable("Rpc", 3)) {
            String errorText = String.valueOf(result.getException());
            Log.d("Rpc", errorText.length() != 0 ? "Error making request: ".concat(errorText) : new String("Error making request: "));
        }
        throw new IOException("SERVICE_NOT_AVAILABLE", result.getException());
    }

    /**
     * Formats to exactly two decimals with HALF_UP and parses the text back. The US locale keeps
     * '.' as the separator and turning grouping off avoids "1,234.50", both of which parseDouble
     * needs. Example: 0.125 formats as "0.13" and returns 0.13. Any failure becomes a plain
     * Exception.
     */
    public static double roundDouble(double value) throws Exception {
        try {
            NumberFormat decimalFormat = NumberFormat.getInstance(Locale.US);
            decimalFormat.setGroupingUsed(false);
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setMinimumFractionDigits(2);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            return Double.parseDouble(decimalFormat.format(value));
        } catch (Throwable unused) {
            AppLog.error("f", "Unable to round double number");
            throw new Exception("Unable to round double number");
        }
    }

    /**
     * A null context, a missing IABConsent_CMPPresent key, or an exception while reading all give
     * false; only the exception is logged.
     */
    public static boolean isCmpPresent(Context context) {
        String ctLabel = CrashStore.LAST_CRASH_MSG_KEY;
        if (context == null) {
            return false;
        }
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IABConsent_CMPPresent", false);
        } catch (Exception e) {
            AppLog.errorWithCause("g", e.getMessage(), e);
            return false;
        }
    }


    /**
     * Equals Float.hashCode, the float's IEEE bits: 1.0f gives 1065353216, and 0.0f and -0.0f hash
     * differently.
     */
    public static int floatHash(float value) {
        return Float.valueOf(value).hashCode();
    }

    /**
     * Mode type 1 (normal) maps to 2, 4 (television) maps to 1, and any other type or a null
     * manager maps to 3.
     */
    public static int getUiModeCategory() {
        UiModeManager manager = uiModeManager;
        if (manager == null) {
            return 3;
        }
        int currentModeType = manager.getCurrentModeType();
        return currentModeType != 1 ? currentModeType != 4 ? 3 : 1 : 2;
    }

    /**
     * The key is checked first, so when both are null the message reports the null key.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            StringBuilder sb = new StringBuilder(valueText.length() + 28);
            sb.append("null key in entry: null=");
            sb.append(valueText);
            throw new NullPointerException(sb.toString());
        }
        if (value == null) {
            String keyText = String.valueOf(key);
            StringBuilder sb2 = new StringBuilder(keyText.length() + 30);
            sb2.append("null value in entry: ");
            sb2.append(keyText);
            sb2.append("=null");
            throw new NullPointerException(sb2.toString());
        }
    }

    @Override
    public void execute() {
    }
}
