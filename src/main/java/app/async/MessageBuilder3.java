/*
 * Builder for Message3, seeded with Message3's registered default instance.
 */
package app.async;

public final class MessageBuilder3 extends MessageBuilderBase implements ProtoMessageOrBuilder {
   public MessageBuilder3() {
      super(Message3.getDefaultInstance());
   }
}
