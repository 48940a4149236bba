// Stand-in for the Brightcove player SDK's DownloadManager (the SDK is not served): its deferred action
// e takes a download id, which the manager keeps.
package com.brightcove.player.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManager {
    public final List<Long> handledDownloads = new CopyOnWriteArrayList<>();

    public static void e(DownloadManager manager, Long downloadId) {
        manager.handledDownloads.add(downloadId);
    }
}
