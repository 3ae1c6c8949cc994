// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: a web link to share.
// Written from this app's callers.
package com.umeng.socialize.media;

/** Keeps the link, title, thumbnail and description it is given. */
public class UMWeb {
    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
