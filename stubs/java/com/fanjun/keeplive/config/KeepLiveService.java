// Stand-in for KeepLive (not served): the app's work, told when the keep-alive service starts and stops.
package com.fanjun.keeplive.config;

public interface KeepLiveService {
    void onWorking();

    void onStop();
}
