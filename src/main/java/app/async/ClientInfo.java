/*
 * Defines a message type with four private int fields, zzd through zzg. A single shared default
 * instance is built and registered with GeneratedMessageBase when the class loads, and
 * getDefaultInstance hands that same object out.
 */
package app.async;

public final class ClientInfo extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;

    static {
        GeneratedMessageBase.registerDefaultInstance(ClientInfo.class, DEFAULT_INSTANCE);
    }

    public static ClientInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", com.bumptech.glide.f_2.C, "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ClientInfo();
            case 4:
                return new SessionConfigBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
