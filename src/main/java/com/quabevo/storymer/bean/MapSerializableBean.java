package com.quabevo.storymer.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Hands a map on between screens as one Serializable extra.
 */
public class MapSerializableBean implements Serializable {
    /**
     * The map itself must be serializable, for example a HashMap, for the extra to work.
     */
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
