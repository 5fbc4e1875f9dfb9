/*
 * Forwards save, update and deleteByKey one-to-one to the DAO given at construction. That DAO's
 * greenDAO behaviour, failures included, applies unchanged, with no checks added here.
 */
package com.quabevo.storymer.database.manager;

import org.greenrobot.greendao.AbstractDao;

/**
 * Save, update and delete over one greenDAO DAO.
 */
public class BaseBeanManager<T, K> {
    protected AbstractDao<T, K> mDao;

    @SuppressWarnings("unchecked")
    public BaseBeanManager(AbstractDao dao) {
        mDao = dao;
    }

    public void save(T item) {
        mDao.insert(item);
    }

    public void update(T item) {
        mDao.update(item);
    }

    public void deleteByKey(K key) {
        mDao.deleteByKey(key);
    }
}
