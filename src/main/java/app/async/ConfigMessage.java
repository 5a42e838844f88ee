/*
 * Message type whose single default instance is created at class load and registered under its
 * class. dynamicMethod answers generic requests by code, returning schema data, fresh instances, a
 * builder or the default instance.
 */
package app.async;

 public final class ConfigMessage extends GeneratedMessageBase implements ProtoMessageOrBuilder {
   private int flags;
   private int valueA;
   private int valueB;
   private ClientInfo config;
   private static final ConfigMessage defaultInstance;

   static {
      defaultInstance = new ConfigMessage();
      registerDefaultInstance(ConfigMessage.class, defaultInstance);
   }

   public static ConfigMessage getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg) {
      // Request codes are shifted down by one. Code 1 gives byte 1, 3 gives schema info, 4 a new
      // message, 5 a ConfigMessageBuilder and 6 the default instance; any other code gives null.
      switch (method - 1) {
         default:
            return null;
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", ""};
            return new MessageSchemaInfo(defaultInstance, "", objects);
         case 3:
            return new ConfigMessage();
         case 4:
            return new ConfigMessageBuilder();
         case 5:
            return defaultInstance;
      }
   }
}
