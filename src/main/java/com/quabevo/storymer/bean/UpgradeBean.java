package com.quabevo.storymer.bean;

import java.io.Serializable;

/**
 * app_update: is_update 0 means the app is up to date.
 */
public class UpgradeBean implements Serializable {
    /**
     * Serializable so the whole answer can travel as one extra.
     */
    public int is_update;
    public int is_force;
    public String version;
    public String content;
    public String url;
}
