/*
 * Message type with a nested ConfigMessage, two int values and a presence bit field. It is backed
 * by one shared default instance made at class load.
 */
package app.async;

public final class ConfigMessage2 extends MessageBase implements MessageLiteOrBuilder {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigMessage config;
    private int value1;
    private int value2;

    public ConfigMessage2() {
    }

    // Dispatches on the requested operation: initialization check, schema info, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Codes start at 1. i == 1 gives index 0 and the byte 1, and i == 3 to 6 pick schema info,
        // new instance, builder and default instance. i == 2 or any other value yields null.
        int index = i - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ConfigMessage2Builder();
            }
            return new ConfigMessage2();
        }
        Object[] objArr = {"", "", app.shared.ValueVerifier.INSTANCE, "", ""};
        ConfigMessage2 configMessage2 = DEFAULT_INSTANCE;
        return new RawSchemaInfo(configMessage2, "", objArr);
    }

    static {
        ConfigMessage2 configMessage2 = new ConfigMessage2();
        // The registered object and DEFAULT_INSTANCE are the same instance, so getDefaultInstance
        // and the schema info built in dynamicMethod refer to what MessageBase holds.
        DEFAULT_INSTANCE = configMessage2;
        MessageBase.registerDefaultInstance(ConfigMessage2.class, configMessage2);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
