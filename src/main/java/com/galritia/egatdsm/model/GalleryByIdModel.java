/*
 * Holds a success flag and a DataEntity that carries a gallery's id, name, detail, date_add and a
 * list of PicturesEntity, each with its own ids, display order and URL strings. Each class is
 * marked with Parceler's @Parcel. The $$Parcelable wrappers read and write these private fields by
 * their exact names, so renaming or retyping a field means changing those wrappers too.
 */
package com.galritia.egatdsm.model;

import java.util.List;

@org.parceler.Parcel
public class GalleryByIdModel {

    /**
     * May be null; it is parceled behind a -1 or 1 marker.
     */
    private DataEntity data;
    /**
     * Parceled as the int 1 or 0.
     */
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public boolean getSuccess() {
        return success;
    }

    public DataEntity getData() {
        return data;
    }

    @org.parceler.Parcel
    public static class DataEntity {

        private int id;
        private String name;
        private String detail;
        private String date_add;
        /**
         * May be null or hold null entries; the parcel wrappers keep both through a round trip.
         */
        private List<PicturesEntity> pictures;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setDate_add(String date_add) {
            this.date_add = date_add;
        }

        public void setPictures(List<PicturesEntity> pictures) {
            this.pictures = pictures;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }

        public String getDate_add() {
            return date_add;
        }

        public List<PicturesEntity> getPictures() {
            return pictures;
        }

        /**
         * Parceled by itself through GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable, or as
         * an element of a DataEntity's pictures list.
         */
        @org.parceler.Parcel
        public static class PicturesEntity {

            private int id;
            private int gallery_id;
            private String picture;
            private int display_order;
            private String short_url;
            private String shareUrl;

            public void setId(int id) {
                this.id = id;
            }

            public void setGallery_id(int gallery_id) {
                this.gallery_id = gallery_id;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setDisplay_order(int display_order) {
                this.display_order = display_order;
            }

            public void setShort_url(String short_url) {
                this.short_url = short_url;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public int getId() {
                return id;
            }

            public int getGallery_id() {
                return gallery_id;
            }

            public String getPicture() {
                return picture;
            }

            public int getDisplay_order() {
                return display_order;
            }

            public String getShort_url() {
                return short_url;
            }

            public String getShareUrl() {
                return shareUrl;
            }
        }
    }
}
