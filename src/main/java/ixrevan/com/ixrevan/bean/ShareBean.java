/*
 * Holds share data sent from the page. It has no setters, so its fields are filled reflectively,
 * for example by Gson from JSON keys title, content, url and imgUrl.
 */
package ixrevan.com.ixrevan.bean;

/**
 * 页面传来的分享数据
 */
public class ShareBean {
    private String title;
    private String content;
    private String url;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
