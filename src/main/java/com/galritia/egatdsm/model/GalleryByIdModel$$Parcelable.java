/*
 * Wraps a GalleryByIdModel so Android can pass it through a Parcel, flattening the model, its
 * DataEntity and each PicturesEntity into a fixed sequence of ints and strings. writeToParcel
 * walks the tree from the top through writegalleryByIdModel, writeDataEntity and
 * writePicturesEntity. The Parcel constructor, reached through CREATOR, reads it back through the
 * matching read methods in the same order. Private model fields are read and set by name through
 * Parceler's InjectionUtil, not through the model's setters and getters. Each read method must
 * stay in step with its write method field for field, because the parcel holds no field names,
 * only their order.
 */
package com.galritia.egatdsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galritia.egatdsm.model.GalleryByIdModel.DataEntity;
import com.galritia.egatdsm.model.GalleryByIdModel.DataEntity.PicturesEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class GalleryByIdModel$$Parcelable implements Parcelable, ParcelWrapper<GalleryByIdModel> {

    /**
     * The wrapped model; it may be null, in which case writeToParcel writes only the -1 marker.
     */
    private GalleryByIdModel galleryByIdModel$$2;

    /**
     * Android looks up this static field by name to rebuild the wrapper on the receiving side.
     */
    public static final GalleryByIdModel$$Parcelable.Creator CREATOR = new GalleryByIdModel$$Parcelable.Creator();

    @SuppressWarnings("unused")
    public GalleryByIdModel$$Parcelable(Parcel parcel$$3) {
        // Reads the presence marker first: -1 yields null, and any other value means the model's
        // fields follow.
        this.galleryByIdModel$$2 = parcel$$3.readInt() == -1?null:this.readgalleryByIdModel(parcel$$3);
    }

    public GalleryByIdModel$$Parcelable(GalleryByIdModel galleryByIdModel$$4) {
        this.galleryByIdModel$$2 = galleryByIdModel$$4;
    }

    public void writeToParcel(Parcel parcel$$5, int flags) {
        // -1 marks a null value, 1 a present one
        if(this.galleryByIdModel$$2 == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            this.writegalleryByIdModel(this.galleryByIdModel$$2, parcel$$5, flags);
        }

    }

    /**
     * Builds a fresh instance and fills data and then success, the same order
     * writegalleryByIdModel wrote them in.
     */
    private GalleryByIdModel readgalleryByIdModel(Parcel parcel$$6) {
        GalleryByIdModel galleryByIdModel$$1 = new GalleryByIdModel();
        // data carries its own -1 or 1 marker ahead of the entity's fields.
        InjectionUtil.setField(GalleryByIdModel.class, galleryByIdModel$$1, "data", parcel$$6.readInt() == -1?null:this.readDataEntity(parcel$$6));
        // success was written as 1 or 0, so only 1 restores true.
        InjectionUtil.setField(GalleryByIdModel.class, galleryByIdModel$$1, "success", Boolean.valueOf(parcel$$6.readInt() == 1));
        return galleryByIdModel$$1;
    }

    private DataEntity readDataEntity(Parcel parcel$$7) {
        DataEntity dataEntity$$1 = new DataEntity();
        InjectionUtil.setField(GalleryByIdModel.DataEntity.class, dataEntity$$1, "date_add", parcel$$7.readString());
        InjectionUtil.setField(DataEntity.class, dataEntity$$1, "name", parcel$$7.readString());
        InjectionUtil.setField(DataEntity.class, dataEntity$$1, "id", Integer.valueOf(parcel$$7.readInt()));
        InjectionUtil.setField(DataEntity.class, dataEntity$$1, "detail", parcel$$7.readString());
        // The list count: -1 stands for a null pictures list and 0 for an empty one, so the two
        // stay distinct after the round trip. For example, a count of 3 is followed by three
        // groups, each a marker plus, if present, the picture fields.
        int int$$3 = parcel$$7.readInt();
        ArrayList arrayList$$2;
        if(int$$3 < 0) {
            arrayList$$2 = null;
        } else {
            arrayList$$2 = new ArrayList();

            for(int i$$0 = 0; i$$0 < int$$3; ++i$$0) {
                // Each element has its own marker, so null entries inside the list come back at
                // the same positions.
                arrayList$$2.add(parcel$$7.readInt() == -1?null:this.readPicturesEntity(parcel$$7));
            }
        }

        InjectionUtil.setField(DataEntity.class, dataEntity$$1, "pictures", arrayList$$2);
        return dataEntity$$1;
    }

    /**
     * The field order here (display_order, gallery_id, shareUrl, id, picture, short_url) must
     * mirror writePicturesEntity exactly, or every later value lands in the wrong field.
     */
    private PicturesEntity readPicturesEntity(Parcel parcel$$8) {
        PicturesEntity picturesEntity$$1 = new PicturesEntity();
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "display_order", Integer.valueOf(parcel$$8.readInt()));
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "gallery_id", Integer.valueOf(parcel$$8.readInt()));
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "shareUrl", parcel$$8.readString());
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "id", Integer.valueOf(parcel$$8.readInt()));
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "picture", parcel$$8.readString());
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "short_url", parcel$$8.readString());
        return picturesEntity$$1;
    }

    private void writegalleryByIdModel(GalleryByIdModel galleryByIdModel, Parcel parcel$$9, int flags) {
        // A null data writes only -1; otherwise 1 is written, followed by the entity's fields.
        if(InjectionUtil.getField(DataEntity.class, GalleryByIdModel.class, galleryByIdModel, "data") == null) {
            parcel$$9.writeInt(-1);
        } else {
            parcel$$9.writeInt(1);
            this.writeDataEntity(InjectionUtil.getField(DataEntity.class, GalleryByIdModel.class, galleryByIdModel, "data"), parcel$$9, flags);
        }

        // success is stored as an int, 1 for true and 0 for false, which the reader relies on.
        parcel$$9.writeInt(InjectionUtil.getField(Boolean.TYPE, GalleryByIdModel.class, galleryByIdModel, "success").booleanValue()?1:0);
    }

    private void writeDataEntity(DataEntity dataEntity, Parcel parcel$$10, int flags) {
        parcel$$10.writeString(InjectionUtil.getField(String.class, DataEntity.class, dataEntity, "date_add"));
        parcel$$10.writeString(InjectionUtil.getField(String.class, DataEntity.class, dataEntity, "name"));
        parcel$$10.writeInt(InjectionUtil.getField(Integer.TYPE, DataEntity.class, dataEntity, "id").intValue());
        parcel$$10.writeString(InjectionUtil.getField(String.class, DataEntity.class, dataEntity, "detail"));
        // Writes -1 for a null list, otherwise its size and then one group per element. For
        // example, a list of [picture, null] becomes 2, then 1 and the picture fields, then -1.
        if(InjectionUtil.getField(List.class, DataEntity.class, dataEntity, "pictures") == null) {
            parcel$$10.writeInt(-1);
        } else {
            parcel$$10.writeInt(InjectionUtil.getField(List.class, DataEntity.class, dataEntity, "pictures").size());
            Iterator iterator$$4 = InjectionUtil.getField(List.class, DataEntity.class, dataEntity, "pictures").iterator();

            while(iterator$$4.hasNext()) {
                PicturesEntity picturesEntity$$2 = (PicturesEntity)iterator$$4.next();
                if(picturesEntity$$2 == null) {
                    parcel$$10.writeInt(-1);
                } else {
                    parcel$$10.writeInt(1);
                    this.writePicturesEntity(picturesEntity$$2, parcel$$10, flags);
                }
            }
        }

    }

    private void writePicturesEntity(PicturesEntity picturesEntity, Parcel parcel$$11, int flags) {
        // int fields go through writeInt and strings through writeString, which also records a
        // null string so readString gives null back.
        parcel$$11.writeInt(InjectionUtil.getField(Integer.TYPE, PicturesEntity.class, picturesEntity, "display_order").intValue());
        parcel$$11.writeInt(InjectionUtil.getField(Integer.TYPE, PicturesEntity.class, picturesEntity, "gallery_id").intValue());
        parcel$$11.writeString(InjectionUtil.getField(String.class, PicturesEntity.class, picturesEntity, "shareUrl"));
        parcel$$11.writeInt(InjectionUtil.getField(Integer.TYPE, PicturesEntity.class, picturesEntity, "id").intValue());
        parcel$$11.writeString(InjectionUtil.getField(String.class, PicturesEntity.class, picturesEntity, "picture"));
        parcel$$11.writeString(InjectionUtil.getField(String.class, PicturesEntity.class, picturesEntity, "short_url"));
    }

    /**
     * 0 tells Android the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped model, or null if null was wrapped or read.
     */
    public GalleryByIdModel getParcel() {
        return this.galleryByIdModel$$2;
    }

    /**
     * Meets Android's Parcelable.Creator contract: createFromParcel delegates to the Parcel
     * constructor, and newArray allocates an empty array of the requested size.
     */
    private static final class Creator implements android.os.Parcelable.Creator<GalleryByIdModel$$Parcelable> {

        Creator() {
        }

        public GalleryByIdModel$$Parcelable createFromParcel(Parcel parcel$$12) {
            return new GalleryByIdModel$$Parcelable(parcel$$12);
        }

        public GalleryByIdModel$$Parcelable[] newArray(int size) {
            return new GalleryByIdModel$$Parcelable[size];
        }
    }
}
