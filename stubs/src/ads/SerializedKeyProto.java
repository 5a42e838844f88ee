// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): serialized parameters held as a key template.
package ads;

public class SerializedKeyProto implements SerializedParameters {
    public final KeyTemplateData key;

    public SerializedKeyProto(KeyTemplateData key) {
        this.key = key;
    }
}
