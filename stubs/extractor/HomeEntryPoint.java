// Stands in for media3's renamed ExtractorInput (extractor.HomeEntryPoint) as the ID3 peeker uses it: peeking ahead without
// consuming. End of input surfaces as an EOFException thrown unchecked by implementations, as in the renamed library.
package extractor;

public interface HomeEntryPoint {
    /** Copies the next length peeked bytes into target at offset and advances the peek position. */
    void peekFully(byte[] target, int offset, int length);

    /** Moves the peek position length bytes ahead. */
    void advancePeekPosition(int length);

    /** Moves the peek position back to the read position. */
    void resetPeekPosition();
}
