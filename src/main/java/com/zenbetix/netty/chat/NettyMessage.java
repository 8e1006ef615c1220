/*
 * Defines ChatMessage, a protobuf-lite message with five fields (from = 1, to = 2, type = 3,
 * content = 4, frame = 5), and its Builder. Callers set fields only through the Builder, because
 * the message's own setters are private. writeTo and getSerializedSize encode only the fields that
 * differ from their defaults. GeneratedMessageLite calls dynamicMethod for parsing, merging,
 * building and getting the parser. One shared immutable default instance serves as the starting
 * point for new builders and as the prototype for the lazily created parser.
 */
package com.zenbetix.netty.chat;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Objects;

public final class NettyMessage {
    private NettyMessage() {
    }

    /**
     * No extensions are declared, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class ChatMessage extends GeneratedMessageLite<ChatMessage, ChatMessage.Builder> implements MessageLiteOrBuilder {
        /**
         * Built once in the static block and made immutable, so it can be shared by newBuilder,
         * the parser and any decoder that uses getDefaultInstance.
         */
        private static final ChatMessage defaultInstance;
        /**
         * Declared volatile because GET_PARSER creates it with double-checked locking. Without
         * volatile, a thread could see a half-built parser.
         */
        private static volatile Parser<ChatMessage> parser = null;
        /**
         * The starting values ("", ByteString.EMPTY, "", "", 0) are the defaults that writeTo
         * leaves out. A field set back to its default is therefore not sent at all.
         */
        private String content = "";
        private ByteString frame = ByteString.EMPTY;
        private String from = "";
        private String to = "";
        private int type;

        public static ChatMessage getDefaultInstance() {
            return defaultInstance;
        }

        static {
            defaultInstance = new ChatMessage();
            // Freezes the shared default before any builder or parser can reach it.
            defaultInstance.makeImmutable();
        }

        private ChatMessage() {
        }

        public int getType() {
            return this.type;
        }

        private void setType(int value) {
            this.type = value;
        }

        public String getFrom() {
            return this.from;
        }

        /**
         * Like the other setters, this is private and reached only through Builder. A null value
         * throws NullPointerException here rather than failing later during encoding.
         */
        private void setFrom(String value) {
            Objects.requireNonNull(value);
            this.from = value;
        }

        public String getTo() {
            return this.to;
        }

        private void setTo(String value) {
            Objects.requireNonNull(value);
            this.to = value;
        }

        public String getContent() {
            return this.content;
        }

        private void setContent(String value) {
            Objects.requireNonNull(value);
            this.content = value;
        }

        public ByteString getFrame() {
            return this.frame;
        }

        private void setFrame(ByteString value) {
            Objects.requireNonNull(value);
            this.frame = value;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Each field is written only when it is non-empty or non-zero. A receiver that reads a
            // missing field gets the same default, so nothing is lost by leaving it out.
            if (!this.from.isEmpty()) {
                output.writeString(1, getFrom());
            }
            if (!this.to.isEmpty()) {
                output.writeString(2, getTo());
            }
            int type = this.type;
            if (type != 0) {
                output.writeInt32(3, type);
            }
            if (!this.content.isEmpty()) {
                output.writeString(4, getContent());
            }
            if (!this.frame.isEmpty()) {
                output.writeBytes(5, this.frame);
            }
        }

        @Override
        public int getSerializedSize() {
            // The result is cached in memoizedSerializedSize, where -1 marks that the size has not
            // been computed yet. Later calls return the cached sum without walking the fields
            // again.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int computedSize = 0;
            if (!this.from.isEmpty()) {
                // Example: with only from = "a" set, computeStringSize(1, "a") gives 1 tag byte +
                // 1 length byte + 1 data byte = 3. That 3 is the total, and it matches the three
                // bytes writeTo emits.
                computedSize = 0 + CodedOutputStream.computeStringSize(1, getFrom());
            }
            if (!this.to.isEmpty()) {
                computedSize += CodedOutputStream.computeStringSize(2, getTo());
            }
            int type = this.type;
            if (type != 0) {
                computedSize += CodedOutputStream.computeInt32Size(3, type);
            }
            if (!this.content.isEmpty()) {
                computedSize += CodedOutputStream.computeStringSize(4, getContent());
            }
            if (!this.frame.isEmpty()) {
                computedSize += CodedOutputStream.computeBytesSize(5, this.frame);
            }
            this.memoizedSerializedSize = computedSize;
            return computedSize;
        }

        public static Builder newBuilder() {
            // The builder starts from the empty default instance, so every field begins at its
            // default.
            return defaultInstance.toBuilder();
        }

        public static Builder newBuilderFrom(ChatMessage prototype) {
            // Copies every field of prototype that is not a default onto a fresh builder. The
            // prototype itself is not changed.
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public static Builder newBuilder(ChatMessage prototype) {
            return newBuilderFrom(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            ExtensionRegistryLite extensions;
            CodedInputStream input;
            switch (method) {
                // GeneratedMessageLite uses this case to get a fresh mutable message when it
                // parses or copies on write.
                case NEW_MUTABLE_INSTANCE:
                    return new ChatMessage();
                case IS_INITIALIZED:
                    return defaultInstance;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                    ChatMessage other = (ChatMessage) arg2;
                    // For each field, the visitor gets whether this message has the field set and
                    // whether other does. It returns the value to keep. For strings and type,
                    // "set" means non-empty or non-zero.
                    this.from = visitor.visitString(!this.from.isEmpty(), this.from, !other.from.isEmpty(), other.from);
                    this.to = visitor.visitString(!this.to.isEmpty(), this.to, !other.to.isEmpty(), other.to);
                    int type = this.type;
                    boolean hasType = type != 0;
                    int otherType = other.type;
                    this.type = visitor.visitInt(hasType, type, otherType != 0, otherType);
                    this.content = visitor.visitString(!this.content.isEmpty(), this.content, !other.content.isEmpty(), other.content);
                    // Unlike the string fields, frame counts as set when it is not the very
                    // ByteString.EMPTY instance. The check compares references, not contents.
                    this.frame = visitor.visitByteString(this.frame != ByteString.EMPTY, this.frame, other.frame != ByteString.EMPTY, other.frame);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    input = (CodedInputStream) arg1;
                    extensions = (ExtensionRegistryLite) arg2;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is (field number << 3) | wire type. So 10 = field 1
                            // length-delimited, 18 = field 2, 24 = field 3 varint, 34 = field 4,
                            // and 42 = field 5. A tag of 0 means the input has ended.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                this.from = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.to = input.readStringRequireUtf8();
                            } else if (tag == 24) {
                                this.type = input.readInt32();
                            } else if (tag == 34) {
                                this.content = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                this.frame = input.readBytes();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors are rethrown unchecked, with the partly filled message
                            // attached to the exception. Plain IOExceptions are first wrapped as
                            // InvalidProtocolBufferException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the lock is taken only while the parser is still
                    // null. At most one DefaultInstanceBasedParser is therefore stored, even under
                    // concurrent first calls.
                    if (parser == null) {
                        synchronized (ChatMessage.class) {
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM, after its loop ends, and GET_DEFAULT_INSTANCE both break out of
            // the switch and return the shared default instance here.
            return defaultInstance;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ChatMessage, Builder> implements MessageLiteOrBuilder {
            private Builder() {
                // The builder begins pointing at the immutable default instance. copyOnWrite gives
                // it its own mutable copy before the first change.
                super(ChatMessage.defaultInstance);
            }

            public Builder setType(int value) {
                // copyOnWrite runs before every change, so a message already built from this
                // builder is not altered by later setter calls.
                copyOnWrite();
                this.instance.setType(value);
                return this;
            }

            public Builder setFrom(String value) {
                copyOnWrite();
                this.instance.setFrom(value);
                return this;
            }

            public Builder setTo(String value) {
                copyOnWrite();
                this.instance.setTo(value);
                return this;
            }

            public Builder setContent(String value) {
                copyOnWrite();
                this.instance.setContent(value);
                return this;
            }

            public Builder setFrame(ByteString value) {
                copyOnWrite();
                this.instance.setFrame(value);
                return this;
            }
        }
    }
}
