/*
 * Describes one picture of an album: a numeric id, an image address and a share URL, exposed
 * through getters only.
 */
package com.galritia.egatdsm.model.gallery;

@org.parceler.Parcel
public class PictureList {

    private int id;
    private String picture;
    private String shareUrl;

    public int getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
