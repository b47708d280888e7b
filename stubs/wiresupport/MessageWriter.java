// Stands in for the end of a generated Thrift call writer (renamed wiresupport.MessageWriter): endMessage closes the
// argument struct (stop field, struct end) and the message.
package wiresupport;

import protocol.Protocol;

public final class MessageWriter {
    private MessageWriter() {}

    public static void endMessage(Protocol out) throws errors.CodecException {
        out.writeFieldStop();
        out.writeStructEnd();
        out.writeMessageEnd();
    }
}
