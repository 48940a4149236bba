package com.brightcove.player.store;

/** Stand-in for the Brightcove player SDK's offline download request entity (not served by any registry). */
public class DownloadRequest {
}
