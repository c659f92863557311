/*
 * greenDAO entity for one comment on a secret, holding the commenter's photo reference, name and
 * text; a comment belongs to a secret only through a matching data_id value.
 */
package com.example.wx100_13.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One comment (评论) under the MimiData row with the same data_id.
 */
@Entity
public class PingLunData {
    /**
     * Applies to id; leave it null on insert and the database assigns the key.
     */
    @Id(autoincrement = true)

    private Long id;
    /**
     * Joins to MimiData.data_id, not MimiData.id, so lookups must query on this column.
     */
    private Long data_id;
    /**
     * Stored as text, unlike PipeiBean's drawable-id photo, so it holds whatever reference the
     * writer saves.
     */
    private String head_photo;
    private String name;
    private String ping_lun_context;

    public PingLunData(Long id, Long data_id, String head_photo, String name,
            String ping_lun_context) {
        this.id = id;
        this.data_id = data_id;
        this.head_photo = head_photo;
        this.name = name;
        this.ping_lun_context = ping_lun_context;
    }

    public PingLunData() {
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

    public String getHead_photo() {
        return this.head_photo;
    }

    public void setHead_photo(String head_photo) {
        this.head_photo = head_photo;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPing_lun_context() {
        return this.ping_lun_context;
    }

    public void setPing_lun_context(String ping_lun_context) {
        this.ping_lun_context = ping_lun_context;
    }

}
