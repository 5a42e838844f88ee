// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): a key in serialized form; objectId is its type URL.
package internal;

public final class KeySerialization {
    public final Object objectId;
    public final ByteSequence value;
    public final int materialType;
    public final PrefixType prefixType;
    public final Integer idRequirement;

    private KeySerialization(String typeUrl, ByteSequence value, int materialType, PrefixType prefixType, Integer idRequirement) {
        this.objectId = typeUrl;
        this.value = value;
        this.materialType = materialType;
        this.prefixType = prefixType;
        this.idRequirement = idRequirement;
    }

    public static KeySerialization create(String typeUrl, ByteSequence value, int materialType, PrefixType prefixType, Integer idRequirement) {
        return new KeySerialization(typeUrl, value, materialType, prefixType, idRequirement);
    }
}
