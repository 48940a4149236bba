/*
 * Home feed model: a list of carousel videos and a list of categories, each holding its own
 * videos. Video is Parcelable, so single items can travel in intents or bundles. loadData
 * refreshes a kept instance from a newly parsed one, so anything holding references to these lists
 * sees the new contents.
 */
package in.bradero.istream.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * Home feed: the top carousel videos and one row per category.
 */
@Keep
public class HomeModel {
    public final List<Video> home_video = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();

    /** Copies another instance into this one in place; null lists leave these empty. */
    public void loadData(HomeModel homeModel) {
        // Clearing before adding keeps old items from lingering; if homeModel is this same
        // instance, clear empties the source too and both lists end up empty.
        home_video.clear();
        if (homeModel.home_video != null) {
            home_video.addAll(homeModel.home_video);
        }
        categories.clear();
        if (homeModel.categories != null) {
            categories.addAll(homeModel.categories);
        }
    }

    @Keep
    public static class Video implements Parcelable {
        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel in) {
                return new Video(in);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
        public String id;
        public String title;
        public String thumbnail;
        public String playlist_id;
        /** 2 marks a playlist. */
        public int type;

        public Video() {
        }

        /**
         * Reads the five values in the exact order writeToParcel writes them; changing one side
         * without the other shifts every later field.
         */
        public Video(Parcel in) {
            id = in.readString();
            title = in.readString();
            thumbnail = in.readString();
            playlist_id = in.readString();
            type = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(thumbnail);
            dest.writeString(playlist_id);
            dest.writeInt(type);
        }
    }

    @Keep
    public static class Category {
        public String cat_name;
        public List<Video> cat_videos = new ArrayList<>();
    }
}
