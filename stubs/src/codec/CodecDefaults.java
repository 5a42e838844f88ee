// Compile stand-in for an opaque SDK internal (a shaded protobuf helper instance that
// app.integration.EscapeUtils keeps in a static field and never calls).
package codec;

public final class CodecDefaults {
}
