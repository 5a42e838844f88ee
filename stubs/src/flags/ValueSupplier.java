// Compile stand-in for an opaque SDK internal (play-services-cast, shrunk: flag supplier); only what
// app.async.FlagSupplier uses.
package flags;

public interface ValueSupplier {
    Object supply();
}
