// Compile stand-in for an opaque SDK internal (kotlinx-coroutines handler type merged into
// app.util.UndeliveredElements by the SDK's shrinker); it declares no members.
package app.handlers;

public interface UndeliveredHandler {
}
