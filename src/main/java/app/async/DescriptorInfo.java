package app.async;

/**
 * The descriptor sub-message of a {@link SessionConfig}; no field of it is read here.
 */
public final class DescriptorInfo {
}
