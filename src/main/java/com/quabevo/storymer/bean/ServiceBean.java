/*
 * Holds a list of id/name items, one parent id/name pair, and a phone/time pair.
 */
package com.quabevo.storymer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * help/index: the help topics and the customer service line.
 */
public class ServiceBean {
    public List<HelpBean> help;
    public ParentBean parent;
    public ServiceKfBean service;

    public static class HelpBean {
        public String id;
        public String name;
    }

    public static class ParentBean {
        public String id;
        public String name;
    }

    /**
     * Only this nested type is Serializable, so it can be put into an intent extra on its own.
     */
    public static class ServiceKfBean implements Serializable {
        public String phone;
        public String time;
    }
}
