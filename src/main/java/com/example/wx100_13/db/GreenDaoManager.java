package com.example.wx100_13.db;

import com.example.wx100_13.activity.MyApplication;
import com.example.wx100_13.greendao.db.DaoMaster;
import com.example.wx100_13.greendao.db.DaoSession;

public class GreenDaoManager {

    private static GreenDaoManager INSTANCE;

    private DaoSession daoSession;

    private GreenDaoManager(){
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(MyApplication.getContext(),"wx100_13-db",null);
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public static GreenDaoManager getINSTANCE() {
        if (INSTANCE == null){
            INSTANCE = new GreenDaoManager();
        }
        return INSTANCE;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
