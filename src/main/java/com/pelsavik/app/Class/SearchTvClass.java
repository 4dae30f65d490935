/*
 * Holds one video search result as fourteen strings covering ids, title, links, category,
 * thumbnail, release date, description, material link, duration, two flags and created and updated
 * timestamps. Every value is assigned in the constructor, and the class only offers getters, so an
 * instance does not change after it is built. Flags, dates and durations are not converted: they
 * stay in whatever text form the caller passes in.
 */
package com.pelsavik.app.Class;

public class SearchTvClass {
    private String id,video_id,title,video_link,category_id,thumbnail,date_release,description,material_link,duration,enabled,is_highlight,updated_at,created_at;

    /**
     * The fourteen parameters share one type and are matched by position alone, so the argument
     * order has to follow this parameter list exactly; the getters below use a different order.
     */
    public SearchTvClass(String id,String video_id,String title,String video_link,String category_id,String thumbnail,String date_release,
                         String description,String material_link,String duration,String enabled,String is_highlight,
                         String updated_at,String created_at){
        this.id=id;
        this.video_id=video_id;
        this.title=title;
        this.video_link=video_link;
        this.category_id=category_id;
        this.thumbnail=thumbnail;
        this.date_release=date_release;
        this.description=description;
        this.material_link=material_link;
        this.duration=duration;
        this.enabled=enabled;
        this.is_highlight=is_highlight;
        this.updated_at=updated_at;
        this.created_at=created_at;
    }

    public String getCategory_id() {
        return category_id;
    }

    /**
     * enabled is returned as text, not a boolean, so a caller has to compare the string itself to
     * decide whether the video is on.
     */
    public String getEnabled() {
        return enabled;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDescription() {
        return description;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate_release() {
        return date_release;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * is_highlight is a String like enabled, so it needs a text comparison rather than a boolean
     * test.
     */
    public String getIs_highlight() {
        return is_highlight;
    }

    public String getMaterial_link() {
        return material_link;
    }

    public String getVideo_id() {
        return video_id;
    }
}
