// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): the serialized form of key parameters.
package ads;

public interface SerializedParameters {
}
