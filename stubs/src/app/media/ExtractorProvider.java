// Compile stand-in for an opaque media3 internal: the extension loader's constructor supplier
// that app.util.FlacExtractorProvider implements.
package app.media;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ExtractorProvider {
    Constructor<? extends Extractor> findConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
