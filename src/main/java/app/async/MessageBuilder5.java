/*
 * Builder for Message5, seeded with Message5's registered default instance.
 */
package app.async;

public final class MessageBuilder5 extends MessageBuilderBase implements ProtoMessageOrBuilder {
   public MessageBuilder5() {
      super(Message5.getDefaultInstance());
   }
}
