// Compile stand-in for the media3 Extractor type (androidx.media3 is not served) that
// app.util.FlacExtractorProvider names; the FLAC extension it loads by reflection is absent.
package app.media;

public interface Extractor {
}
