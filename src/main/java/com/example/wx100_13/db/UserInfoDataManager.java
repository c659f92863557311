/*
 * Lazily created singleton that saves UserInfoData rows through the user DAO of the shared
 * GreenDaoManager session.
 */
package com.example.wx100_13.db;

public class UserInfoDataManager {

    /**
     * volatile pairs with the double-checked lock so readers see a fully built instance.
     */
    private static volatile UserInfoDataManager INSTANCE;

    public static UserInfoDataManager getINSTANCE(){
        if (INSTANCE==null){
            synchronized (UserInfoDataManager.class){
                if (INSTANCE == null){
                    INSTANCE = new UserInfoDataManager();
                }
            }
        }
        return INSTANCE;
    }

    public void insert(UserInfoData data){
        GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().insert(data);
    }
}
