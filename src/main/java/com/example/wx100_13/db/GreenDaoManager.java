/*
 * Opens the app's local greenDAO database once and hands out the one DaoSession. Every data
 * manager's insert goes through that session.
 */
package com.example.wx100_13.db;

import com.example.wx100_13.activity.MyApplication;
import com.example.wx100_13.greendao.db.DaoMaster;
import com.example.wx100_13.greendao.db.DaoSession;

import org.greenrobot.greendao.database.Database;

public class GreenDaoManager {

    private static GreenDaoManager INSTANCE;

    private DaoSession daoSession;

    private GreenDaoManager(){
        // The database name is fixed, and null selects the default cursor factory.
        DaoMaster.OpenHelper devOpenHelper = new DaoMaster.OpenHelper(MyApplication.getContext(),"wx100_13-db",null) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Keep the stored data: only add the tables that are new.
                DaoMaster.createAllTables(db, true);
            }
        };
        // Getting the writable database here runs table creation or onUpgrade before the session
        // is built.
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    /**
     * The first call builds the instance, which opens the database, so that caller pays the cost.
     */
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
