package display;

/**
 * The image loader's engine; a {@link PostProcessTask} hands it on with the task it posts.
 */
public final class ImageEngine {
}
