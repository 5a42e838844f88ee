// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): an action to run.
package internal;

public interface Action {
    void execute();
}
