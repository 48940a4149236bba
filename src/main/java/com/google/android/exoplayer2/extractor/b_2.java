package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** ExtractorsFactory's default bodies, which R8 moved out of the interface into this class. */
public final class b_2 {

    /** The default createExtractors(Uri, Map): ignores both and makes the factory's usual set. */
    public static Extractor[] a(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }

    /** The EMPTY factory's set: no extractors. */
    public static Extractor[] b() {
        return ExtractorsFactory.EMPTY.createExtractors();
    }
}
