// Stand-in for the Brightcove player SDK's offline BaseStore (the SDK is not served): its lambda a
// keeps the argument it is given and hands it back.
package com.brightcove.player.store;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import store.StoreArgument;

public class BaseStore {
    public final List<StoreArgument> stored = new CopyOnWriteArrayList<>();

    public static Object a(BaseStore store, StoreArgument argument) {
        store.stored.add(argument);
        return argument;
    }
}
