package com.garsalor.jingyuan.bean;

/**
 * Local list item of the feedback screen: either a tag (name and selected flag) or an uploaded
 * picture (server path url and display image_url).
 */
public class FeedbackInfo {
    private String name;
    private boolean select;
    private String url;
    private String image_url;

    public FeedbackInfo() {
    }

    public FeedbackInfo(String url, String image_url) {
        this.url = url;
        this.image_url = image_url;
    }

    public FeedbackInfo(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUrl() {
        return url;
    }

    public String getImage_url() {
        return image_url;
    }
}
