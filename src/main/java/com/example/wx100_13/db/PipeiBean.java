/*
 * greenDAO entity for one match card, shown in the swipe stack and in the 小纸条 list; on first run
 * the seed in MyApplication writes five of them.
 */
package com.example.wx100_13.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One match card (匹配). Photo is a drawable id, age is shown as text, sex 1 is a boy, and zi_tiao is
 * the person's note (小纸条).
 */
@Entity
public class PipeiBean {
    /**
     * Applies to id; a null id on insert gets an assigned key, and ascending id is the order the
     * note list uses.
     */
    @Id(autoincrement = true)

    private Long id;
    private String name;
    /**
     * An R.drawable id that Glide loads as a resource.
     */
    private int photo;
    /**
     * Text, not a number: the seed stores ages such as "22" exactly as written.
     */
    private String age;
    /**
     * Seeded values are 1 and 2, parsed from the seed's text column.
     */
    private int sex;
    private String zi_tiao;

    public PipeiBean(Long id, String name, int photo, String age, int sex,
            String zi_tiao) {
        this.id = id;
        this.name = name;
        this.photo = photo;
        this.age = age;
        this.sex = sex;
        this.zi_tiao = zi_tiao;
    }

    public PipeiBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPhoto() {
        return this.photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public String getAge() {
        return this.age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getZi_tiao() {
        return this.zi_tiao;
    }

    public void setZi_tiao(String zi_tiao) {
        this.zi_tiao = zi_tiao;
    }

}
