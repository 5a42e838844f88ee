package app.async;

/**
 * An enum value of a generated message.
 */
public interface ProtoEnum {
    int getNumber();
}
