/*
 * Wraps one PicturesEntity so it can pass through an Android Parcel on its own. writeToParcel
 * writes a -1 or 1 presence marker and then the six picture fields through writePicturesEntity.
 * The Parcel constructor, reached through CREATOR, reads the marker and the fields back in the
 * same order through readPicturesEntity. Fields are read and set by name through InjectionUtil.
 */
package com.galritia.egatdsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galritia.egatdsm.model.GalleryByIdModel.DataEntity.PicturesEntity;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable implements Parcelable, ParcelWrapper<PicturesEntity> {

    /**
     * The wrapped picture; it may be null, which is sent as -1 with no fields.
     */
    private PicturesEntity picturesEntity$$0;

    public static final GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable.Creator CREATOR = new GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable.Creator();

    @SuppressWarnings("unused")
    public GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable(Parcel parcel$$2) {
        // -1 restores null; otherwise the six fields follow.
        this.picturesEntity$$0 = parcel$$2.readInt() == -1?null:this.readPicturesEntity(parcel$$2);
    }

    public GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable(PicturesEntity picturesEntity$$1) {
        this.picturesEntity$$0 = picturesEntity$$1;
    }

    public void writeToParcel(Parcel parcel$$3, int flags) {
        // -1 marks a null value, 1 a present one
        if(this.picturesEntity$$0 == null) {
            parcel$$3.writeInt(-1);
        } else {
            parcel$$3.writeInt(1);
            this.writePicturesEntity(this.picturesEntity$$0, parcel$$3, flags);
        }

    }

    /**
     * Reads in the order display_order, gallery_id, shareUrl, id, picture, short_url. Reordering
     * this method or writePicturesEntity alone would shift every later value into the wrong field.
     */
    private PicturesEntity readPicturesEntity(Parcel parcel$$4) {
        PicturesEntity picturesEntity$$2 = new PicturesEntity();
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$2, "display_order", Integer.valueOf(parcel$$4.readInt()));
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$2, "gallery_id", Integer.valueOf(parcel$$4.readInt()));
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$2, "shareUrl", parcel$$4.readString());
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$2, "id", Integer.valueOf(parcel$$4.readInt()));
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$2, "picture", parcel$$4.readString());
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$2, "short_url", parcel$$4.readString());
        return picturesEntity$$2;
    }

    /**
     * Null strings are kept, because writeString records them and readString returns null for
     * them.
     */
    private void writePicturesEntity(PicturesEntity picturesEntity, Parcel parcel$$5, int flags) {
        parcel$$5.writeInt(InjectionUtil.getField(Integer.TYPE, PicturesEntity.class, picturesEntity, "display_order").intValue());
        parcel$$5.writeInt(InjectionUtil.getField(Integer.TYPE, PicturesEntity.class, picturesEntity, "gallery_id").intValue());
        parcel$$5.writeString(InjectionUtil.getField(String.class, PicturesEntity.class, picturesEntity, "shareUrl"));
        parcel$$5.writeInt(InjectionUtil.getField(Integer.TYPE, PicturesEntity.class, picturesEntity, "id").intValue());
        parcel$$5.writeString(InjectionUtil.getField(String.class, PicturesEntity.class, picturesEntity, "picture"));
        parcel$$5.writeString(InjectionUtil.getField(String.class, PicturesEntity.class, picturesEntity, "short_url"));
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped picture, or null.
     */
    public PicturesEntity getParcel() {
        return this.picturesEntity$$0;
    }

    /**
     * Android uses createFromParcel to rebuild a wrapper through the Parcel constructor, and
     * newArray for typed arrays of the requested size.
     */
    private static final class Creator implements android.os.Parcelable.Creator<GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable> {

        Creator() {
        }

        public GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable(parcel$$6);
        }

        public GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable[] newArray(int size) {
            return new GalleryByIdModel$DataEntity$PicturesEntity$$Parcelable[size];
        }
    }
}
