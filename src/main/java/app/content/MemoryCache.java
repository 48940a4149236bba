/*
 * Lazily created process-wide holder for one LruCache with object keys and values, capped at 2048
 * entries.
 */
package app.content;

import androidx.collection.LruCache;

public final class MemoryCache {

    public static MemoryCache instance = null;
    public static final int DEFAULT_SIZE = 2048;
    public final LruCache<Object, Object> cache = new LruCache<>(DEFAULT_SIZE);


    public static MemoryCache getInstance(){
        if(instance == null){
            instance = new MemoryCache();
        }
        return instance;
    }
}
