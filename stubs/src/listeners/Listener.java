// Compile stand-in for an opaque SDK internal (a marker listener interface under a renamed package, no
// public equivalent).
package listeners;

public interface Listener {
}
