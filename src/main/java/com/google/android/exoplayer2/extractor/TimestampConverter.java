package com.google.android.exoplayer2.extractor;

/** BinarySearchSeeker's protected SeekTimestampConverter, made nameable outside ExoPlayer's package. */
public interface TimestampConverter extends BinarySearchSeeker.SeekTimestampConverter {
}
