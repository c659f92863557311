/*
 * Serializable wrapper that groups one circle post with its author, its topic and its attached
 * resources, so a single item can be passed around whole. Each part is a plain reference with a
 * getter and setter, and any part may be null until it is set.
 */
package com.example.wx100_13.entity;

import java.io.Serializable;
import java.util.List;

public class TotalCircleEntity implements Serializable {
    private UserEntity userVo;//用户信息
    private CircleEntity circleVo;//秘圈信息
    private TopicEntity topicVo;//话题
    /**
     * Stays null unless set; callers iterating it must check for null as well as for an empty
     * list.
     */
    private List<CircleResourceEntity> circleResourceVos;//秘圈资源信息

    public UserEntity getUserVo() {
        return userVo;
    }

    public void setUserVo(UserEntity userVo) {
        this.userVo = userVo;
    }

    public CircleEntity getCircleVo() {
        return circleVo;
    }

    public void setCircleVo(CircleEntity circleVo) {
        this.circleVo = circleVo;
    }

    public TopicEntity getTopicVo() {
        return topicVo;
    }

    public void setTopicVo(TopicEntity topicVo) {
        this.topicVo = topicVo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<CircleResourceEntity> getCircleResourceVos() {
        return circleResourceVos;
    }

    public void setCircleResourceVos(List<CircleResourceEntity> circleResourceVos) {
        this.circleResourceVos = circleResourceVos;
    }
}
