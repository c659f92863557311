/*
 * Lazily created singleton that saves PipeiBean rows through the DAO of the shared GreenDaoManager
 * session.
 */
package com.example.wx100_13.db;

public class PipeiBeanManager {

    /**
     * volatile pairs with the double-checked lock so readers see a fully built instance.
     */
    private static volatile PipeiBeanManager INSTANCE;

    public static PipeiBeanManager getINSTANCE(){
        if (INSTANCE==null){
            synchronized (PipeiBeanManager.class){
                if (INSTANCE == null){
                    INSTANCE = new PipeiBeanManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(PipeiBean bean){
        GreenDaoManager.getINSTANCE().getDaoSession().getPipeiBeanDao().insert(bean);
    }
}
