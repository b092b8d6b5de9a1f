/*
 * Copies a GalleryList tree to a Parcel and back along root → data → items → each album's id,
 * name, detail and pictures list → each PictureList's id, picture and shareUrl. The write and read
 * methods walk the same path in the same order and use InjectionUtil to reach private fields by
 * name. Every nullable object or list is preceded by an int marker. The Parcel constructor and
 * CREATOR serve Android's unparcelling, while the other constructor and getParcel wrap and unwrap
 * a model.
 */
package com.galritia.egatdsm.model.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.galritia.egatdsm.model.gallery.GalleryList.DataEntity;
import com.galritia.egatdsm.model.gallery.GalleryList.DataEntity.ItemsEntity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/** Wraps a GalleryList, possibly null, for a Parcel; pictures are written inline. */
public class GalleryList$$Parcelable implements Parcelable, ParcelWrapper<GalleryList> {

    private GalleryList galleryList;

    public static final GalleryList$$Parcelable.Creator CREATOR = new GalleryList$$Parcelable.Creator();

    public GalleryList$$Parcelable(Parcel parcel) {
        // -1 marks a null GalleryList, matching what writeToParcel emits.
        this.galleryList = parcel.readInt() == -1 ? null : readGalleryList(parcel);
    }

    public GalleryList$$Parcelable(GalleryList galleryList) {
        this.galleryList = galleryList;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (galleryList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeGalleryList(galleryList, parcel, flags);
        }
    }

    private GalleryList readGalleryList(Parcel parcel) {
        GalleryList model = new GalleryList();
        // A -1 marker leaves data null; otherwise the DataEntity body is read and stored in the
        // private field by name.
        InjectionUtil.setField(GalleryList.class, model, "data", parcel.readInt() == -1 ? null : readDataEntity(parcel));
        return model;
    }

    private DataEntity readDataEntity(Parcel parcel) {
        DataEntity dataEntity = new DataEntity();
        // The size doubles as the null marker. For example, two albums are written as 2, then for
        // each album a 1 and its fields; a null list is written as -1.
        int size = parcel.readInt();
        List<ItemsEntity> items = null;
        if (size >= 0) {
            items = new ArrayList<ItemsEntity>();
            for (int i = 0; i < size; i++) {
                items.add(parcel.readInt() == -1 ? null : readItemsEntity(parcel));
            }
        }
        InjectionUtil.setField(DataEntity.class, dataEntity, "items", items);
        return dataEntity;
    }

    /**
     * Field order must mirror writeItemsEntity: id, name, detail, then the pictures list last.
     */
    private ItemsEntity readItemsEntity(Parcel parcel) {
        ItemsEntity itemsEntity = new ItemsEntity();
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "id", Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "name", parcel.readString());
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "detail", parcel.readString());
        // The nested pictures list uses the same size-or-minus-one scheme, so a written empty list
        // reads back as an empty list, not as null.
        int size = parcel.readInt();
        List<PictureList> pictures = null;
        if (size >= 0) {
            pictures = new ArrayList<PictureList>();
            for (int i = 0; i < size; i++) {
                // Each picture carries its own marker, so null pictures keep their positions.
                pictures.add(parcel.readInt() == -1 ? null : readPictureList(parcel));
            }
        }
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "pictures", pictures);
        return itemsEntity;
    }

    private PictureList readPictureList(Parcel parcel) {
        PictureList pictureList = new PictureList();
        // The order id, picture, shareUrl must match writePictureList.
        InjectionUtil.setField(PictureList.class, pictureList, "id", Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(PictureList.class, pictureList, "picture", parcel.readString());
        InjectionUtil.setField(PictureList.class, pictureList, "shareUrl", parcel.readString());
        return pictureList;
    }

    private void writeGalleryList(GalleryList model, Parcel parcel, int flags) {
        // The field is looked up by name, so renaming GalleryList's data field means changing this
        // string and the one in readGalleryList.
        DataEntity data = InjectionUtil.getField(DataEntity.class, GalleryList.class, model, "data");
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataEntity(data, parcel, flags);
        }
    }

    private void writeDataEntity(DataEntity dataEntity, Parcel parcel, int flags) {
        List<?> items = InjectionUtil.getField(List.class, DataEntity.class, dataEntity, "items");
        if (items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(items.size());
            for (Object item : items) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeItemsEntity((ItemsEntity) item, parcel, flags);
                }
            }
        }
    }

    private void writeItemsEntity(ItemsEntity itemsEntity, Parcel parcel, int flags) {
        parcel.writeInt(InjectionUtil.getField(Integer.TYPE, ItemsEntity.class, itemsEntity, "id").intValue());
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "name"));
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "detail"));
        // Pictures are written after name and detail, which is why readItemsEntity reads them
        // last.
        List<?> pictures = InjectionUtil.getField(List.class, ItemsEntity.class, itemsEntity, "pictures");
        if (pictures == null) {
            parcel.writeInt(-1);
        } else {
            // Example: pictures [p1, null] is written as 2, then 1 followed by p1's id, picture
            // and shareUrl, then -1.
            parcel.writeInt(pictures.size());
            for (Object picture : pictures) {
                if (picture == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writePictureList((PictureList) picture, parcel, flags);
                }
            }
        }
    }

    private void writePictureList(PictureList pictureList, Parcel parcel, int flags) {
        // id is a primitive int and is fetched as Integer.TYPE, so it has no null marker.
        parcel.writeInt(InjectionUtil.getField(Integer.TYPE, PictureList.class, pictureList, "id").intValue());
        parcel.writeString(InjectionUtil.getField(String.class, PictureList.class, pictureList, "picture"));
        parcel.writeString(InjectionUtil.getField(String.class, PictureList.class, pictureList, "shareUrl"));
    }

    public int describeContents() {
        return 0;
    }

    public GalleryList getParcel() {
        return galleryList;
    }

    /**
     * Android calls createFromParcel to rebuild the wrapper through the Parcel constructor;
     * newArray only allocates an empty array.
     */
    private static final class Creator implements Parcelable.Creator<GalleryList$$Parcelable> {

        public GalleryList$$Parcelable createFromParcel(Parcel parcel) {
            return new GalleryList$$Parcelable(parcel);
        }

        public GalleryList$$Parcelable[] newArray(int size) {
            return new GalleryList$$Parcelable[size];
        }
    }
}
