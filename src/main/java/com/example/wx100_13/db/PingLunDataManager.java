/*
 * Lazily created singleton that saves PingLunData rows through the comment DAO of the shared
 * GreenDaoManager session.
 */
package com.example.wx100_13.db;

public class PingLunDataManager {

    /**
     * volatile pairs with the double-checked lock so readers see a fully built instance.
     */
    private static volatile PingLunDataManager INSTANCE;

    public static PingLunDataManager getINSTANCE(){
        if (INSTANCE==null){
            synchronized (PingLunDataManager.class){
                if (INSTANCE == null){
                    INSTANCE = new PingLunDataManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(PingLunData data){
        GreenDaoManager.getINSTANCE().getDaoSession().getPingLunDataDao().insert(data);
    }
}
