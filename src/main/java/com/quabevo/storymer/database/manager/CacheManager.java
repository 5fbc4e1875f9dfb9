/*
 * Keeps string values under string keys as CacheInfo rows, using the DAO it inherits from
 * BaseBeanManager. Every lookup finds a row by its Key column. saveOrUpdate either inserts a new
 * row or rewrites the row it finds, and delete and queryValue reuse the same lookup. Creation and
 * update times are stored as epoch milliseconds in text form.
 */
package com.quabevo.storymer.database.manager;

import com.quabevo.storymer.database.bean.CacheInfo;
import com.quabevo.storymer.database.dao.CacheInfoDao;

import javax.inject.Inject;

import org.greenrobot.greendao.AbstractDao;

public class CacheManager extends BaseBeanManager<CacheInfo, Long> {
    @Inject
    public CacheManager(AbstractDao dao) {
        super(dao);
    }


    /**
     * 保存或更新CacheInfo
     *
     * @param key
     * @param value
     */
    public void saveOrUpdate(String key, String value) {

        // unique() returns null when no row has this key and makes greenDAO throw when several
        // rows do, so keys are expected to be distinct.
        CacheInfo cacheInfo = mDao.queryBuilder().where(CacheInfoDao.Properties.Key.eq(key))
                .unique();

        if (cacheInfo == null) {
            save(key, value);
        } else {
            cacheInfo.setKey(key);
            cacheInfo.setValue(value);
            // Only the update time is refreshed here, so the create time written by save is kept.
            cacheInfo.setUpDateTime(String.valueOf(System.currentTimeMillis()));

            update(cacheInfo);
        }
    }

    /**
     * 保存CacheInfo
     *
     * @param key
     * @param value
     */
    public void save(String key, String value) {

        CacheInfo cacheInfo = new CacheInfo();
        cacheInfo.setKey(key);
        cacheInfo.setValue(value);
        // Only the create time is set when a row is first inserted.
        cacheInfo.setCreateTime(String.valueOf(System.currentTimeMillis()));

        save(cacheInfo);
    }


    public CacheInfo query(String key) {
        return mDao.queryBuilder().where(CacheInfoDao.Properties.Key.eq(key))
                .unique();
    }


    public void delete(String key) {
        CacheInfo cacheInfo = query(key);
        if (cacheInfo != null) {
            // The delete goes by the row's id rather than by the key, so a missing key deletes
            // nothing.
            deleteByKey(cacheInfo.getId());
        }
    }

    public String queryValue(String key) {

        CacheInfo cacheInfo = mDao.queryBuilder().where(CacheInfoDao.Properties.Key.eq(key))
                .unique();

        // A missing key gives an empty string instead of null.
        if (cacheInfo == null) {
            return "";
        } else {
            return cacheInfo.getValue();
        }
    }

}
