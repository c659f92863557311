/*
 * Serializable value object for one circle post. It holds the post and author ids, the text, a
 * resource type, a level with its description, the like and comment counts, and a creation time.
 * Each count and the time also have a preformatted display string, so views can show text without
 * converting numbers. Being Serializable, an instance can be put into an Intent or Bundle as a
 * whole.
 */
package com.example.wx100_13.entity;

import java.io.Serializable;

public class CircleEntity implements Serializable {

    private long id;//秘圈Id(内容Id)
    private long userId;//用户Id
    private String content;//秘圈内容
    private int resourceType;//匹配资源类型
    /**
     * Boxed, unlike the other numbers, so it can be null when no level is set; unboxing that null
     * into an int throws a NullPointerException.
     */
    private Integer circleLevel;//秘圈等级
    private String circleLevelDesc;//秘圈等级描述
    /**
     * Raw like count; the matching display text lives separately in likesStr and is not derived
     * from this value here.
     */
    private long likes;
    private String likesStr;//点赞数转换字符串
    /**
     * Raw comment count; commentsStr carries its display form and is set independently.
     */
    private long comments;
    private String commentsStr;//评论数转换字符串
    private String timeStr;//时间转换字符串
    private long createTime;//创建时间

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Returns the boxed value, which may be null.
     */
    public Integer getCircleLevel() {
        return circleLevel;
    }

    public void setCircleLevel(Integer circleLevel) {
        this.circleLevel = circleLevel;
    }

    public String getCircleLevelDesc() {
        return circleLevelDesc;
    }

    public void setCircleLevelDesc(String circleLevelDesc) {
        this.circleLevelDesc = circleLevelDesc;
    }

    public long getLikes() {
        return likes;
    }

    /**
     * Setting the count does not refresh likesStr; callers must set both to keep them matching.
     */
    public void setLikes(long likes) {
        this.likes = likes;
    }

    public String getLikesStr() {
        return likesStr;
    }

    public void setLikesStr(String likesStr) {
        this.likesStr = likesStr;
    }

    public long getComments() {
        return comments;
    }

    /**
     * Setting the count does not refresh commentsStr; both must be kept in step by the caller.
     */
    public void setComments(long comments) {
        this.comments = comments;
    }

    public String getCommentsStr() {
        return commentsStr;
    }

    public void setCommentsStr(String commentsStr) {
        this.commentsStr = commentsStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * Setting createTime leaves timeStr unchanged; the two are independent fields.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
