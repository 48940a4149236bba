package com.google.android.exoplayer2.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** ExtractorsFactory's default bodies, as static methods for factories that call them. */
public final class ExtractorsFactoryDefaults {

    /** The default createExtractors(Uri, Map): ignores both and makes the factory's usual set. */
    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }

    /** The EMPTY factory's set: no extractors. */
    public static Extractor[] createEmpty() {
        return ExtractorsFactory.EMPTY.createExtractors();
    }
}
