/*
 * One news item: identifiers, text, tags, product details, source and display counts, all stored
 * as given. Most accessors are plain. The two count getters fall back from a show value to a raw
 * count when the show value is empty. The ...Origin fields and lngIsOrigin are stored next to
 * their partners, but this class never chooses between them.
 */
package com.soldevan.trading.beanlib.net.lali_other;

import android.text.TextUtils;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliNewsBean extends BaseBean {

    private String newsId;
    private String newsDate;
    /**
     * newsText, newsTitle, tagOne and tagTwo each have a matching ...Origin field; both values of
     * a pair are kept side by side and neither replaces the other.
     */
    private String newsTextOrigin;
    private String newsUrl;
    private String productName;
    private String imageUrl;
    private String productId;
    private String sentiment;
    private String tagMore;
    private String topics;
    /**
     * price is a String here, unlike the double prices in other beans, so no number formatting or
     * parsing happens in this class.
     */
    private String price;
    private String newsText;
    private String tagOne;
    private String tagOneOrigin;
    private String tagTwoOrigin;
    private String newsTitle;
    private String newsTitleOrigin;
    private String tagTwo;
    private String productModel;
    private String sourceName;


    /**
     * The counts are Strings, so getters return them exactly as they were set; nothing here counts
     * or adds them.
     */
    private String likesCount;
    /**
     * If this is null or empty, getLikesShowCount returns likesCount instead.
     */
    private String likesShowCount;
    private String userLikes;
    private String readsCount;
    /**
     * If this is null or empty, getReadsShowCount returns readsCount instead.
     */
    private String readsShowCount;
    private String showTime;
    /**
     * resourceId is an int, so it reads 0 when it was never set.
     */
    private int   resourceId;
    /**
     * lngIsOrigin defaults to false and is not read by any getter other than its own.
     */
    private boolean lngIsOrigin;

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Always returns the raw value, even when a show count is set.
     */
    public String getLikesCount() {
        return likesCount;
    }

    /**
     * Falls back to the raw count. For example, likesShowCount "" with likesCount "15" returns
     * "15". If both are empty, it returns likesCount, which may be null.
     */
    public String getLikesShowCount() {
        // TextUtils.isEmpty treats null and "" the same, but a string of spaces is not empty and
        // is returned as is.
        if (TextUtils.isEmpty(likesShowCount)) {
            return likesCount;
        }
        return likesShowCount;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNewsText() {
        return newsText;
    }

    public String getNewsTextOrigin() {
        return newsTextOrigin;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsTitleOrigin() {
        return newsTitleOrigin;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductName() {
        return productName;
    }

    public String getReadsCount() {
        return readsCount;
    }

    /**
     * Same fallback as getLikesShowCount. For example, readsShowCount null with readsCount "7"
     * returns "7"; a non-empty readsShowCount always wins.
     */
    public String getReadsShowCount() {
        if (TextUtils.isEmpty(readsShowCount)) {
            return readsCount;
        }
        return readsShowCount;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getSentiment() {
        return sentiment;
    }

    /**
     * showTime is returned as stored text, unlike LaliNotificationBean, whose time getter formats
     * a long.
     */
    public String getShowTime() {
        return showTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTagMore() {
        return tagMore;
    }

    public String getTagOne() {
        return tagOne;
    }

    public String getTagOneOrigin() {
        return tagOneOrigin;
    }

    public String getTagTwo() {
        return tagTwo;
    }

    public String getTagTwoOrigin() {
        return tagTwoOrigin;
    }

    public String getTopics() {
        return topics;
    }

    public String getUserLikes() {
        return userLikes;
    }

    /**
     * The getter name repeats the word "is" because the field itself is named lngIsOrigin.
     */
    public boolean isLngIsOrigin() {
        return lngIsOrigin;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * Setting this to null or "" makes getLikesShowCount return likesCount again.
     */
    public void setLikesShowCount(String likesShowCount) {
        this.likesShowCount = likesShowCount;
    }

    public void setLngIsOrigin(boolean lngIsOrigin) {
        this.lngIsOrigin = lngIsOrigin;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsText(String newsText) {
        this.newsText = newsText;
    }

    public void setNewsTextOrigin(String newsTextOrigin) {
        this.newsTextOrigin = newsTextOrigin;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setNewsTitleOrigin(String newsTitleOrigin) {
        this.newsTitleOrigin = newsTitleOrigin;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReadsCount(String readsCount) {
        this.readsCount = readsCount;
    }

    /**
     * Setting this to null or "" makes getReadsShowCount return readsCount again.
     */
    public void setReadsShowCount(String readsShowCount) {
        this.readsShowCount = readsShowCount;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setSentiment(String sentiment) {
        this.sentiment = sentiment;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTagMore(String tagMore) {
        this.tagMore = tagMore;
    }

    public void setTagOne(String tagOne) {
        this.tagOne = tagOne;
    }

    public void setTagOneOrigin(String tagOneOrigin) {
        this.tagOneOrigin = tagOneOrigin;
    }

    public void setTagTwo(String tagTwo) {
        this.tagTwo = tagTwo;
    }

    public void setTagTwoOrigin(String tagTwoOrigin) {
        this.tagTwoOrigin = tagTwoOrigin;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    /**
     * userLikes is stored as a String and is not checked against likesCount.
     */
    public void setUserLikes(String userLikes) {
        this.userLikes = userLikes;
    }
}
