/*
 * Holds the gallery list response: data.items is a list of albums, each with a numeric id, a name,
 * a detail and a list of PictureList entries. All three levels are Parceler-marked.
 * GalleryList$$Parcelable reads and writes these private fields by name, so a rename here must be
 * matched there.
 */
package com.galritia.egatdsm.model.gallery;

import java.util.List;

@org.parceler.Parcel
public class GalleryList {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    @org.parceler.Parcel
    public static class DataEntity {

        private List<ItemsEntity> items;

        public List<ItemsEntity> getItems() {
            return items;
        }

        @org.parceler.Parcel
        public static class ItemsEntity {

            private int id;
            private String name;
            private String detail;
            private List<PictureList> pictures;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDetail() {
                return detail;
            }

            public List<PictureList> getPictures() {
                return pictures;
            }
        }
    }
}
