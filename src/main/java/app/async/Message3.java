/*
 * Message type with a flags word and two int fields. Its default instance is made and registered
 * at class load, and dynamicMethod hands out schema info, new instances and MessageBuilder3 by
 * request code.
 */
package app.async;

import enumtypes.TypeVerifier;

  public final class Message3 extends GeneratedMessageBase implements ProtoMessageOrBuilder {
   private int flags;
   private int valueA;
   private int valueB;
   private static final Message3 defaultInstance;

   static {
      defaultInstance = new Message3();
      registerDefaultInstance(Message3.class, defaultInstance);
   }

   public static Message3 getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg) {
      switch (method - 1) {
         default:
            return null;
         case 0:
            return (byte)1;
         case 2:
            // The schema array mixes the strings with the KindVerifier and TypeVerifier
            // singletons.
            Object[] objects = new Object[]{"", "", enumcheck.KindVerifier.INSTANCE, "", TypeVerifier.INSTANCE};
            return new MessageSchemaInfo(defaultInstance, "", objects);
         case 3:
            return new Message3();
         case 4:
            return new MessageBuilder3();
         case 5:
            return defaultInstance;
      }
   }
}
