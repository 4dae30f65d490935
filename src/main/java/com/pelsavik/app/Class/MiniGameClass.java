/*
 * Read-only record for one mini game. It holds the name, content text, download link and icon as
 * strings, in the order the constructor receives them, and has no setters.
 */
package com.pelsavik.app.Class;

public class MiniGameClass {
    private String name;
    private String contents;
    private String download_link;
    private String icon;

    public MiniGameClass(String name, String contents, String download_link, String icon) {
        this.name = name;
        this.contents = contents;
        this.download_link = download_link;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getContents() {
        return contents;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getIcon() {
        return icon;
    }
}
