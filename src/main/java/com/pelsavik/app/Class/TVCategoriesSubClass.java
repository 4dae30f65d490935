/*
 * Immutable holder for one TV video entry: link, thumbnail, category name, view count, duration,
 * premium flag and a saved seek position.
 */
package com.pelsavik.app.Class;

public class TVCategoriesSubClass {

    private String id;
    private String title;
    private String video_link;
    private String thumbnail;
    /**
     * Numeric values such as views, seek position and duration stay strings exactly as they were
     * passed in.
     */
    private String views;
    private String seekPositon;
    private String category_name;
    private String duration;
    private String is_premium;


    /**
     * Nine string parameters in a fixed order; since all have the same type, arguments passed in
     * the wrong order still compile and end up in the wrong fields.
     */
    public TVCategoriesSubClass(String id, String title, String video_link, String thumbnail, String views,String seekPositon,
                                String category_name,String duration,String is_premium){

        this.id=id;
        this.title=title;
        this.video_link=video_link;
        this.thumbnail=thumbnail;
        this.views=views;
        this.seekPositon=seekPositon;
        this.category_name=category_name;
        this.duration=duration;
        this.is_premium=is_premium;
    }

    public String getIs_premium() {
        return is_premium;
    }

    public String getDuration() {
        return duration;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getViews() {
        return views;
    }

    public String getSeekPositon() {
        return seekPositon;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideo_link() {
        return video_link;
    }


}
