// Compile stand-in for an opaque SDK internal (shrunk Guava in play-services-cast: set hash code (package-
// private in the served Guava)); only what app.async.ImmutableSetBase uses.
package m7;

import java.util.Set;

public final class SetHashes {
    public static int hashCodeOf(Set<?> set) {
        int hashCode = 0;
        for (Object element : set) {
            hashCode += element != null ? element.hashCode() : 0;
        }
        return hashCode;
    }
}
