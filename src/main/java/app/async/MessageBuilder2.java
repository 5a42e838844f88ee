/*
 * Builder for Message2, started from that type's shared default instance.
 */
package app.async;

public final class MessageBuilder2 extends MessageBuilderBase implements ProtoMessageOrBuilder {
   public MessageBuilder2() {
      super(Message2.getDefaultInstance());
   }
}
