package com.quabevo.storymer.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One cached key and value.
 */
@Entity
public class CacheInfo {
    @Id(autoincrement = true)
    private Long id;
    private String key;
    private String value;
    private String createTime;
    private String upDateTime;

    @Generated(hash = 1290488813)
    public CacheInfo(Long id, String key, String value, String createTime, String upDateTime) {
        this.id = id;
        this.key = key;
        this.value = value;
        this.createTime = createTime;
        this.upDateTime = upDateTime;
    }

    @Generated(hash = 1227339536)
    public CacheInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpDateTime() {
        return this.upDateTime;
    }

    public void setUpDateTime(String upDateTime) {
        this.upDateTime = upDateTime;
    }
}
