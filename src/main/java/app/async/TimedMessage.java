/*
 * Message type carrying flags, two long timestamps, a nested TimedMessageDetails and a non-null
 * name. Its default instance is created and registered when the class loads.
 */
package app.async;

public final class TimedMessage extends GeneratedMessageBase implements ProtoMessageOrBuilder {
   private int flags;
   private long timestampA;
   private long timestampB;
   private TimedMessageDetails nested;
   private String name = "";
   private static final TimedMessage defaultInstance;

   static {
      defaultInstance = new TimedMessage();
      registerDefaultInstance(TimedMessage.class, defaultInstance);
   }

   public static TimedMessage getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg) {
      // The request code minus one selects the result. 0 gives byte 1, 2 gives schema info, 3 a
      // new message, 4 a TimedMessageBuilder and 5 the default instance; anything else gives null.
      switch (method - 1) {
         default:
            return null;
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", "", ""};
            return new MessageSchemaInfo(defaultInstance, "", objects);
         case 3:
            return new TimedMessage();
         case 4:
            return new TimedMessageBuilder();
         case 5:
            return defaultInstance;
      }
   }
}
