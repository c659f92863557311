/*
 * Lazily created singleton that saves MimiData rows through the DAO of the shared GreenDaoManager
 * session.
 */
package com.example.wx100_13.db;

public class MimiDataManager {

    /**
     * volatile pairs with the double-checked lock so readers see a fully built instance.
     */
    private static volatile MimiDataManager INSTANCE;

    public static MimiDataManager getINSTANCE(){
        if (INSTANCE==null){
            synchronized (MimiDataManager.class){
                if (INSTANCE == null){
                    INSTANCE = new MimiDataManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(MimiData data){
        GreenDaoManager.getINSTANCE().getDaoSession().getMimiDataDao().insert(data);
    }
}
