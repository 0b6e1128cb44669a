/*
 * Update answer whose version object carries the version string, notes, a URL and an update type.
 */
package com.belvifen.kqjr.bean;

public class Update2 {
    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    public void setVersion(VersionBean version) {
        this.version = version;
    }

    /**
     * Plain holder; every field keeps its wire name with underscores.
     */
    public static class VersionBean {
        /**
         * A String, so ordering versions needs parsing by the caller.
         */
        private String app_version;
        private String notes;
        private String app_url;
        /**
         * A String whose possible values are not defined in this class.
         */
        private String app_update_type;

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public String getApp_update_type() {
            return app_update_type;
        }

        public void setApp_update_type(String app_update_type) {
            this.app_update_type = app_update_type;
        }
    }
}
