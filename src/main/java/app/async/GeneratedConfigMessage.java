/*
 * Message type holding a policy, session info, a raw list and a list of config item numbers, with
 * one default instance and a parser created at class load. Callers build it through newBuilder.
 * Static helpers such as setPolicy and addAllItems write fields directly on a given message.
 */
package app.async;

import java.util.Iterator;

import app.shared.IndexedParser;

public final class GeneratedConfigMessage extends MessageBase implements MessageLiteOrBuilder {
    private static final GeneratedConfigMessage DEFAULT_INSTANCE;
    private static final MessageParser PARSER;
    private int bitField0;
    private IntProtoList itemMap;
    private PolicyMessage policy;
    private SessionInfoMessage sessionInfo;
    private ProtoList uncheckedItems;

    public GeneratedConfigMessage() {
        this.uncheckedItems = ProtoArrayList.EMPTY;
        this.itemMap = IntArrayProtoList.EMPTY;
    }

    public static void addAllItems(GeneratedConfigMessage message, Iterable iterable) {
        IntProtoList items = message.itemMap;
        // An immutable list, such as the shared EMPTY one set in the constructor, is first
        // replaced by a mutable copy: size 0 gives capacity 10, and size 4 gives capacity 8.
        if (!((AbstractProtoList) items).isMutable) {
            IntArrayProtoList list = (IntArrayProtoList) items;
            int size = list.size;
            message.itemMap = list.copyWithCapacity(size == 0 ? 10 : size + size);
        }
        Iterator it = iterable.iterator();
        // Only each ConfigItem's number is stored, so the iterable must hold ConfigItem objects or
        // the cast fails.
        while (it.hasNext()) {
            ((IntArrayProtoList) message.itemMap).addInt(((ConfigItem) it.next()).number);
        }
    }

    // Dispatches on the requested operation: initialization check, schema info, new instance, new builder or default instance.
    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // i == 1 returns the byte 1 and i == 3 the schema info. i == 4 returns a new message, i ==
        // 5 a builder created with a null argument, i == 6 the default instance, and other codes
        // null.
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
                return new GeneratedConfigBuilder(null);
            }
            return new GeneratedConfigMessage();
        }
        Object[] objArr = {"", "", "", "", ConfigEntry.class, "", com.facebook.common.a_2.A};
        GeneratedConfigMessage generatedConfigMessage = DEFAULT_INSTANCE;
        return new RawSchemaInfo(generatedConfigMessage, "", objArr);
    }

    public static GeneratedConfigBuilder newBuilder() {
        return (GeneratedConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        PARSER = new IndexedParser(2);
        GeneratedConfigMessage generatedConfigMessage = new GeneratedConfigMessage();
        DEFAULT_INSTANCE = generatedConfigMessage;
        MessageBase.registerDefaultInstance(GeneratedConfigMessage.class, generatedConfigMessage);
    }

    public static GeneratedConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setPolicy(GeneratedConfigMessage message, PolicyMessage policy) {
        message.policy = policy;
        // Bit 0 of bitField0 is set alongside the field to mark the policy as present.
        message.bitField0 |= 1;
    }
}
