package com.google.android.exoplayer2.decoder;

/**
 * Gives an output buffer back to its SimpleDecoder. releaseOutputBuffer is protected in ExoPlayer, so only
 * code in this package can call it for a buffer owner that is not the decoder itself.
 */
public final class OutputBufferRelease {

    public static <O extends OutputBuffer> void release(SimpleDecoder<?, O, ?> decoder, O buffer) {
        decoder.releaseOutputBuffer(buffer);
    }
}
