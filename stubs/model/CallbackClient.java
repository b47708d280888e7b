// Stands in for a Whisperplay Thrift client of the discovery callback (renamed model.CallbackClient): the protocols it
// writes calls to and reads replies from, and the sequence id of the last call.
package model;

import protocol.Protocol;

public class CallbackClient {
    public final Protocol input;
    public final Protocol output;
    public int sequenceId;

    public CallbackClient(Protocol input, Protocol output) {
        this.input = input;
        this.output = output;
    }
}
