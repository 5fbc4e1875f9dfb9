package com.quabevo.storymer.bean;

import java.util.List;

/**
 * help/list: the articles of a category, or with an id one article's page.
 */
public class ServiceHelpListBean {
    public List<InfoBean> list;
    public InfoBean info;

    /**
     * Used both for list entries and for the single article.
     */
    public static class InfoBean {
        public String id;
        public String title;
        public String path;
    }
}
