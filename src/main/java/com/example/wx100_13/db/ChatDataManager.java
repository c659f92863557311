/*
 * Lazily created singleton that saves ChatData rows through the chat DAO of the shared
 * GreenDaoManager session.
 */
package com.example.wx100_13.db;

public class ChatDataManager {

    /**
     * volatile works with the double-checked lock below, so other threads see a fully built
     * instance.
     */
    private static volatile ChatDataManager INSTANCE;

    public static ChatDataManager getINSTANCE(){
        if (INSTANCE==null){
            synchronized (ChatDataManager.class){
                if (INSTANCE == null){
                    INSTANCE = new ChatDataManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(ChatData data){
        GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().insert(data);
    }
}
