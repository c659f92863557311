/*
 * greenDAO entity for a registered account, holding a login number, a second phone field, a
 * password, a display name, a birthday and a city.
 */
package com.example.wx100_13.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A signed-up user. New_phone_number is the login account; age_time is the birthday in seconds.
 */
@Entity
public class UserInfoData {
    /**
     * Applies to id; leave it null on insert so the database assigns the key.
     */
    @Id(autoincrement = true)

    private Long id;
    /**
     * Long because an 11-digit mobile number starting with 1 is at least 10,000,000,000, beyond
     * int's limit of 2,147,483,647.
     */
    private Long new_phone_number;
    private int phone_number;
    private String pass_word;
    private String name;
    /**
     * A boxed Long, so it may be null when no birthday is stored.
     */
    private Long age_time;
    private String city;

    /**
     * Full-column constructor; its arguments follow the field order above.
     */
    public UserInfoData(Long id, Long new_phone_number, int phone_number,
            String pass_word, String name, Long age_time, String city) {
        this.id = id;
        this.new_phone_number = new_phone_number;
        this.phone_number = phone_number;
        this.pass_word = pass_word;
        this.name = name;
        this.age_time = age_time;
        this.city = city;
    }

    public UserInfoData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getNew_phone_number() {
        return this.new_phone_number;
    }

    public void setNew_phone_number(Long new_phone_number) {
        this.new_phone_number = new_phone_number;
    }

    public int getPhone_number() {
        return this.phone_number;
    }

    public void setPhone_number(int phone_number) {
        this.phone_number = phone_number;
    }

    public String getPass_word() {
        return this.pass_word;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getAge_time() {
        return this.age_time;
    }

    public void setAge_time(Long age_time) {
        this.age_time = age_time;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
