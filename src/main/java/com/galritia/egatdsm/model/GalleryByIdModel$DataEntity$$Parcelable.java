/*
 * Wraps a single DataEntity, with its list of PicturesEntity, so it can pass through an Android
 * Parcel without the GalleryByIdModel around it. writeToParcel writes a presence marker, then the
 * entity's fields and pictures through writeDataEntity and writePicturesEntity. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order. After the marker, the
 * layout is the same as the one GalleryByIdModel$$Parcelable writes for its data field. Fields are
 * read and set by name through InjectionUtil.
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

public class GalleryByIdModel$DataEntity$$Parcelable implements Parcelable, ParcelWrapper<DataEntity> {

    /**
     * The wrapped entity; null is allowed and is sent as a lone -1.
     */
    private DataEntity dataEntity$$2;

    public static final GalleryByIdModel$DataEntity$$Parcelable.Creator CREATOR = new GalleryByIdModel$DataEntity$$Parcelable.Creator();

    @SuppressWarnings("unused")
    public GalleryByIdModel$DataEntity$$Parcelable(Parcel parcel$$8) {
        // -1 gives null; any other marker means the entity's fields follow.
        this.dataEntity$$2 = parcel$$8.readInt() == -1?null:this.readDataEntity(parcel$$8);
    }

    public GalleryByIdModel$DataEntity$$Parcelable(DataEntity dataEntity$$3) {
        this.dataEntity$$2 = dataEntity$$3;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        // -1 marks a null value, 1 a present one
        if(this.dataEntity$$2 == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            this.writeDataEntity(this.dataEntity$$2, parcel$$4, flags);
        }

    }

    /**
     * Reads date_add, name, id, detail and then the pictures, in the exact order writeDataEntity
     * wrote them.
     */
    private DataEntity readDataEntity(Parcel parcel$$5) {
        DataEntity dataEntity$$1 = new DataEntity();
        InjectionUtil.setField(DataEntity.class, dataEntity$$1, "date_add", parcel$$5.readString());
        InjectionUtil.setField(DataEntity.class, dataEntity$$1, "name", parcel$$5.readString());
        InjectionUtil.setField(DataEntity.class, dataEntity$$1, "id", Integer.valueOf(parcel$$5.readInt()));
        InjectionUtil.setField(DataEntity.class, dataEntity$$1, "detail", parcel$$5.readString());
        // A negative count restores a null list and zero an empty ArrayList. A count of 2 reads
        // two marker-and-picture groups.
        int int$$3 = parcel$$5.readInt();
        ArrayList arrayList$$2;
        if(int$$3 < 0) {
            arrayList$$2 = null;
        } else {
            arrayList$$2 = new ArrayList();

            for(int i$$0 = 0; i$$0 < int$$3; ++i$$0) {
                // A -1 element marker puts a null entry at that position.
                arrayList$$2.add(parcel$$5.readInt() == -1?null:this.readPicturesEntity(parcel$$5));
            }
        }

        InjectionUtil.setField(DataEntity.class, dataEntity$$1, "pictures", arrayList$$2);
        return dataEntity$$1;
    }

    private PicturesEntity readPicturesEntity(Parcel parcel$$6) {
        PicturesEntity picturesEntity$$1 = new PicturesEntity();
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "display_order", Integer.valueOf(parcel$$6.readInt()));
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "gallery_id", Integer.valueOf(parcel$$6.readInt()));
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "shareUrl", parcel$$6.readString());
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "id", Integer.valueOf(parcel$$6.readInt()));
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "picture", parcel$$6.readString());
        InjectionUtil.setField(PicturesEntity.class, picturesEntity$$1, "short_url", parcel$$6.readString());
        return picturesEntity$$1;
    }

    /**
     * A change to the field order here must be made in readDataEntity too, since the parcel holds
     * no field names.
     */
    private void writeDataEntity(DataEntity dataEntity, Parcel parcel$$7, int flags) {
        parcel$$7.writeString(InjectionUtil.getField(String.class, DataEntity.class, dataEntity, "date_add"));
        parcel$$7.writeString(InjectionUtil.getField(String.class, DataEntity.class, dataEntity, "name"));
        parcel$$7.writeInt(InjectionUtil.getField(Integer.TYPE, DataEntity.class, dataEntity, "id").intValue());
        parcel$$7.writeString(InjectionUtil.getField(String.class, DataEntity.class, dataEntity, "detail"));
        // A null list is written as -1 alone; a non-null one as its size and then each element.
        if(InjectionUtil.getField(List.class, DataEntity.class, dataEntity, "pictures") == null) {
            parcel$$7.writeInt(-1);
        } else {
            parcel$$7.writeInt(InjectionUtil.getField(List.class, DataEntity.class, dataEntity, "pictures").size());
            Iterator iterator$$4 = InjectionUtil.getField(List.class, DataEntity.class, dataEntity, "pictures").iterator();

            while(iterator$$4.hasNext()) {
                PicturesEntity picturesEntity$$2 = (PicturesEntity)iterator$$4.next();
                // A null element is written as -1 with no fields, so the reader still sees as many
                // groups as the count says.
                if(picturesEntity$$2 == null) {
                    parcel$$7.writeInt(-1);
                } else {
                    parcel$$7.writeInt(1);
                    this.writePicturesEntity(picturesEntity$$2, parcel$$7, flags);
                }
            }
        }

    }

    /**
     * Writes the three ints and three strings in the order readPicturesEntity expects.
     */
    private void writePicturesEntity(PicturesEntity picturesEntity, Parcel parcel$$8, int flags) {
        parcel$$8.writeInt(InjectionUtil.getField(Integer.TYPE, PicturesEntity.class, picturesEntity, "display_order").intValue());
        parcel$$8.writeInt(InjectionUtil.getField(Integer.TYPE, PicturesEntity.class, picturesEntity, "gallery_id").intValue());
        parcel$$8.writeString(InjectionUtil.getField(String.class, PicturesEntity.class, picturesEntity, "shareUrl"));
        parcel$$8.writeInt(InjectionUtil.getField(Integer.TYPE, PicturesEntity.class, picturesEntity, "id").intValue());
        parcel$$8.writeString(InjectionUtil.getField(String.class, PicturesEntity.class, picturesEntity, "picture"));
        parcel$$8.writeString(InjectionUtil.getField(String.class, PicturesEntity.class, picturesEntity, "short_url"));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped entity, or null.
     */
    public DataEntity getParcel() {
        return this.dataEntity$$2;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an empty array
     * of the requested size, as Parcelable.Creator requires.
     */
    private static final class Creator implements android.os.Parcelable.Creator<GalleryByIdModel$DataEntity$$Parcelable> {

        Creator() {
        }

        public GalleryByIdModel$DataEntity$$Parcelable createFromParcel(Parcel parcel$$9) {
            return new GalleryByIdModel$DataEntity$$Parcelable(parcel$$9);
        }

        public GalleryByIdModel$DataEntity$$Parcelable[] newArray(int size) {
            return new GalleryByIdModel$DataEntity$$Parcelable[size];
        }
    }
}
