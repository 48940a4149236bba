package app.content;

import w.f_2;

public final class MemoryCache {

    public static MemoryCache instance = null;
    public static final int DEFAULT_SIZE = 2048;
    public final f_2<Object, Object> cache = new f_2<>(DEFAULT_SIZE);


    /**
     * Creates the shared instance on the first call and hands back that same one afterwards.
     */
    public static MemoryCache getInstance(){
        if(instance == null){
            instance = new MemoryCache();
        }
        return instance;
    }
}
