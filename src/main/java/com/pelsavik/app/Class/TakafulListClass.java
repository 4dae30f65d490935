/*
 * Immutable holder for a Takaful provider: company name, two logo paths, an active flag and
 * timestamps.
 */
package com.pelsavik.app.Class;

public class TakafulListClass {

    private String id;
    private String company;
    private String logo_path;
    /**
     * A second logo path kept next to logo_path; each is returned by its own getter.
     */
    private String logo_path_ms;
    private String is_active;
    private String created_at;
    private String updated_at;

    /**
     * Seven strings in the order id, company, logo_path, logo_path_ms, is_active, created_at,
     * updated_at.
     */
    public TakafulListClass(String id,String company,String logo_path,String logo_path_ms,String is_active,String created_at,String updated_at){
        this.id=id;
        this.company=company;
        this.logo_path=logo_path;
        this.logo_path_ms=logo_path_ms;
        this.is_active=is_active;
        this.created_at=created_at;
        this.updated_at=updated_at;
    }

    public String getLogo_path_ms() {
        return logo_path_ms;
    }

    public String getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getCompany() {
        return company;
    }

    public String getIs_active() {
        return is_active;
    }

    public String getLogo_path() {
        return logo_path;
    }
}
