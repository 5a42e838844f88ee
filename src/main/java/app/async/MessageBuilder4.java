/*
 * Builder for Message4, seeded with Message4's registered default instance.
 */
package app.async;

public final class MessageBuilder4 extends MessageBuilderBase implements ProtoMessageOrBuilder {
   public MessageBuilder4() {
      super(Message4.getDefaultInstance());
   }
}
