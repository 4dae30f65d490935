/*
 * Read-only record of one recent supporter: name, total payment, file path, config version and
 * date. All are kept as strings exactly as passed, with no parsing or formatting here.
 */
package com.pelsavik.app.Class;

public class RecentSupporterClass {
    private String name;
    private String totalPayment;
    private String file_path;
    private String config_version;
    private String date;

    /**
     * Five Strings are assigned by position, so argument order must match the parameter list.
     */
    public RecentSupporterClass(String name,String totalPayment,String file_path,String config_version,String date) {
        this.name = name;
        this.totalPayment = totalPayment;
        this.file_path = file_path;
        this.config_version = config_version;
        this.date = date;
    }

    public String getDate() {
        return date;
    }
    public String getConfig_version() {
        return config_version;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getName() {
        return name;
    }

    public String getTotalPayment() {
        return totalPayment;
    }
}
