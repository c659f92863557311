/*
 * greenDAO entity for one stored secret: a title, location text, body and background index, with
 * data_id linking it to its comment rows.
 */
package com.example.wx100_13.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One secret (秘密). Data_id keys its PingLunData comments; bg_color 1..4 picks the row's background.
 */
@Entity
public class MimiData {
    /**
     * Applies to id: a null id on insert lets the database assign the next key.
     */
    @Id(autoincrement = true)

    private Long id;
    /**
     * Separate from id; the seed sets it to 1..14 in array order, and PingLunData rows carry the
     * same value.
     */
    private Long data_id;
    private String title;
    private String city;
    /**
     * The secret's body text, despite the name; the seed fills it from the third MIMI column.
     */
    private String context;
    private int bg_color;

    public MimiData(Long id, Long data_id, String title, String city,
            String context, int bg_color) {
        this.id = id;
        this.data_id = data_id;
        this.title = title;
        this.city = city;
        this.context = context;
        this.bg_color = bg_color;
    }

    public MimiData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getData_id() {
        return this.data_id;
    }

    public void setData_id(Long data_id) {
        this.data_id = data_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getBg_color() {
        return this.bg_color;
    }

    public void setBg_color(int bg_color) {
        this.bg_color = bg_color;
    }

}
