// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: source type of a helper constructor);
// only what app.ads.internal.LevelLogger uses.
package m7;

public final class vy1 {
}
