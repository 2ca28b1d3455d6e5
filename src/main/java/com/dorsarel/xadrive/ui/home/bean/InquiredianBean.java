package com.dorsarel.xadrive.ui.home.bean;

import java.util.List;

public class InquiredianBean {
    private List<TracksBean> tracks;

    public List<TracksBean> getTracks() {
        return tracks;
    }

    /**
     * No field of a track is read by the app.
     */
    public static class TracksBean {
    }
}
