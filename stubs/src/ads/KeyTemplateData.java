// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): type URL, value and output prefix of a serialized key template.
package ads;

public class KeyTemplateData {
    private final String typeUrl;
    private final byte[] value;
    private final int outputPrefix;

    public KeyTemplateData(String typeUrl, byte[] value, int outputPrefix) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public byte[] getValue() {
        return value;
    }

    public int getOutputPrefix() {
        return outputPrefix;
    }
}
