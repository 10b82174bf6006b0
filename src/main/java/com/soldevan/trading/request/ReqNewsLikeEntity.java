/*
 * Request bean naming a news item by newsId and carrying its likes value as a String, with both
 * fields readable and writable.
 */
package com.soldevan.trading.request;

public class ReqNewsLikeEntity extends BReqBean {
    private String likes;
    private String newsId;

    public String getLikes() {
        return likes;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
