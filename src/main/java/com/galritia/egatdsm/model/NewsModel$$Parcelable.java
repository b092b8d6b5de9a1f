/*
 * Flattens a NewsModel into a Parcel and rebuilds it, setting private fields through InjectionUtil
 * reflection. The model holds one data object, preceded by 1, or -1 when null. Its items list goes
 * out as its size, or -1 for null, then a 1 or -1 flag per item. Only topic, summary, detail,
 * picture and shareUrl are carried for each item.
 */
package com.galritia.egatdsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galritia.egatdsm.model.NewsModel.DataEntity;
import com.galritia.egatdsm.model.NewsModel.DataEntity.ItemsEntity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/** Wraps a NewsModel, possibly null, for a Parcel; fields are read back in the order written. */
public class NewsModel$$Parcelable implements Parcelable, ParcelWrapper<NewsModel> {

    private NewsModel newsModel;

    public static final NewsModel$$Parcelable.Creator CREATOR = new NewsModel$$Parcelable.Creator();

    public NewsModel$$Parcelable(Parcel parcel) {
        // -1 stands for a null wrapped model; otherwise writeToParcel wrote 1 and the model
        // follows.
        this.newsModel = parcel.readInt() == -1 ? null : readNewsModel(parcel);
    }

    public NewsModel$$Parcelable(NewsModel newsModel) {
        this.newsModel = newsModel;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (newsModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNewsModel(newsModel, parcel, flags);
        }
    }

    private NewsModel readNewsModel(Parcel parcel) {
        NewsModel model = new NewsModel();
        // data is a single object here, not a list, so it gets one present-or-null flag instead of
        // a size.
        InjectionUtil.setField(NewsModel.class, model, "data", parcel.readInt() == -1 ? null : readDataEntity(parcel));
        return model;
    }

    private DataEntity readDataEntity(Parcel parcel) {
        DataEntity dataEntity = new DataEntity();
        int size = parcel.readInt();
        List<ItemsEntity> items = null;
        // A size of -1 restores null rather than an empty list.
        if (size >= 0) {
            items = new ArrayList<ItemsEntity>();
            for (int i = 0; i < size; i++) {
                // Per-item flags let null entries survive, so 3, then 1 and fields, -1, then 1 and
                // fields, comes back as three items with a null in the middle.
                items.add(parcel.readInt() == -1 ? null : readItemsEntity(parcel));
            }
        }
        InjectionUtil.setField(DataEntity.class, dataEntity, "items", items);
        return dataEntity;
    }

    private ItemsEntity readItemsEntity(Parcel parcel) {
        ItemsEntity itemsEntity = new ItemsEntity();
        // Five strings in the same order as writeItemsEntity; swapping two lines on one side would
        // swap those fields on arrival.
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "topic", parcel.readString());
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "summary", parcel.readString());
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "detail", parcel.readString());
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "picture", parcel.readString());
        InjectionUtil.setField(ItemsEntity.class, itemsEntity, "shareUrl", parcel.readString());
        return itemsEntity;
    }

    private void writeNewsModel(NewsModel model, Parcel parcel, int flags) {
        DataEntity data = InjectionUtil.getField(DataEntity.class, NewsModel.class, model, "data");
        if (data == null) {
            parcel.writeInt(-1);
        } else {
            // This 1 is what readNewsModel checks against -1 before reading the data.
            parcel.writeInt(1);
            writeDataEntity(data, parcel, flags);
        }
    }

    private void writeDataEntity(DataEntity dataEntity, Parcel parcel, int flags) {
        List<?> items = InjectionUtil.getField(List.class, DataEntity.class, dataEntity, "items");
        if (items == null) {
            parcel.writeInt(-1);
        } else {
            // The count goes first so the reader knows how many flagged items follow.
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
        // writeString accepts null and readString gives it back, so a missing topic stays null
        // after the round trip.
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "topic"));
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "summary"));
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "detail"));
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "picture"));
        parcel.writeString(InjectionUtil.getField(String.class, ItemsEntity.class, itemsEntity, "shareUrl"));
    }

    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public NewsModel getParcel() {
        return newsModel;
    }

    /**
     * Android finds CREATOR by that name when unparcelling and rebuilds the wrapper through the
     * Parcel constructor.
     */
    private static final class Creator implements Parcelable.Creator<NewsModel$$Parcelable> {

        public NewsModel$$Parcelable createFromParcel(Parcel parcel) {
            return new NewsModel$$Parcelable(parcel);
        }

        public NewsModel$$Parcelable[] newArray(int size) {
            return new NewsModel$$Parcelable[size];
        }
    }
}
