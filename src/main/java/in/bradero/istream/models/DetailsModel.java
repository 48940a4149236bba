/*
 * Video detail data, filled from JSON keys video_info and related_videos and passed around as a
 * Parcelable. Writing and reading a parcel must follow one fixed order: DetailsModel writes the
 * video, then the typed list of related videos; ExtendedVideo writes its 16 fields in a set
 * sequence that its Parcel constructor reads back. loadData copies another instance into this one
 * in place, keeping the same video object and list, so references held elsewhere see the new
 * contents.
 */
package in.bradero.istream.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DetailsModel implements Parcelable {
    /**
     * Android's Parcelable machinery finds this static CREATOR to rebuild instances; it hands off
     * to the Parcel constructor.
     */
    public static final Creator<DetailsModel> CREATOR = new Creator<DetailsModel>() {
        @Override
        public DetailsModel createFromParcel(Parcel in) {
            return new DetailsModel(in);
        }

        @Override
        public DetailsModel[] newArray(int size) {
            return new DetailsModel[size];
        }
    };
    /**
     * Not final, so Gson can set it, but loadData copies fields into the existing object rather
     * than swapping the reference.
     */
    @SerializedName("video_info")
    public ExtendedVideo video;
    /**
     * Final, so loadData must clear and refill this list instead of reassigning it.
     */
    @SerializedName("related_videos")
    public final List<HomeModel.Video> relatedVideos;

    /**
     * Gives a non-null video and an empty list, so loadData can be called on a new instance
     * straight away.
     */
    public DetailsModel() {
        video = new ExtendedVideo();
        relatedVideos = new ArrayList<>();
    }

    /**
     * Reads back exactly what writeToParcel writes: the video, then the related-video list.
     */
    public DetailsModel(Parcel in) {
        // readParcelable returns null if a null video was written, which would make a later
        // loadData on this instance fail.
        video = in.readParcelable(ExtendedVideo.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so relatedVideos can be
        // null after unparcelling.
        relatedVideos = in.createTypedArrayList(HomeModel.Video.CREATOR);
    }

    /**
     * Needs non-null detailsModel, detailsModel.video and this.video, or it throws a
     * NullPointerException. Example: this holds 5 related videos and the source holds 3; after the
     * call this holds those 3; with a null source list it ends empty.
     */
    public void loadData(DetailsModel detailsModel) {
        video.loadData(detailsModel.video);

        // Clearing first keeps old items from surviving alongside the new ones.
        relatedVideos.clear();
        if (detailsModel.relatedVideos != null) {
            relatedVideos.addAll(detailsModel.relatedVideos);
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor, or fields are read into the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(video, flags);
        dest.writeTypedList(relatedVideos);
    }

    /**
     * Video fields parsed from JSON, copied by loadData, and written to a parcel by position.
     */
    @Keep
    public static class ExtendedVideo implements Parcelable {
        public static final Creator<ExtendedVideo> CREATOR = new Creator<ExtendedVideo>() {
            @Override
            public ExtendedVideo createFromParcel(Parcel in) {
                return new ExtendedVideo(in);
            }

            @Override
            public ExtendedVideo[] newArray(int size) {
                return new ExtendedVideo[size];
            }
        };
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("synopsis")
        public String synopsis;
        @SerializedName("duration")
        public String duration;
        @SerializedName("cast")
        public String cast;
        @SerializedName("director")
        public String director;
        @SerializedName("watchlist_status")
        public int watchlist_status;
        @SerializedName("continue_watching")
        public int continue_watching;
        @SerializedName("thumbnail")
        public String thumbnail;
        @SerializedName("source")
        public int source;
        @SerializedName("price")
        public int price;
        @SerializedName("paid")
        public int paid;
        @SerializedName("is_subscription")
        public int isSubscription;
        @SerializedName("ad_banner")
        public String ad_banner;
        @SerializedName("ad_link")
        public String ad_link;
        /**
         * With no SerializedName, Gson reads this from a JSON key spelled exactly currency.
         */
        public String currency;

        /**
         * Leaves every string null and every int 0 until Gson or loadData fills them.
         */
        public ExtendedVideo() {
        }

        /**
         * Reads the 16 fields in the exact order writeToParcel writes them; a new field must go in
         * the same position in both methods.
         */
        public ExtendedVideo(Parcel in) {
            id = in.readString();
            title = in.readString();
            synopsis = in.readString();
            duration = in.readString();
            cast = in.readString();
            director = in.readString();
            watchlist_status = in.readInt();
            continue_watching = in.readInt();
            thumbnail = in.readString();
            source = in.readInt();
            price = in.readInt();
            paid = in.readInt();
            isSubscription = in.readInt();
            ad_banner = in.readString();
            ad_link = in.readString();
            currency = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(synopsis);
            dest.writeString(duration);
            dest.writeString(cast);
            dest.writeString(director);
            dest.writeInt(watchlist_status);
            dest.writeInt(continue_watching);
            dest.writeString(thumbnail);
            dest.writeInt(source);
            dest.writeInt(price);
            dest.writeInt(paid);
            dest.writeInt(isSubscription);
            dest.writeString(ad_banner);
            dest.writeString(ad_link);
            dest.writeString(currency);
        }

        /**
         * Shallow copy of all 16 fields. The order of assignments here is free, unlike the parcel
         * order, but a new field must be added here too. data must be non-null.
         */
        public void loadData(ExtendedVideo data) {
            id = data.id;
            title = data.title;
            synopsis = data.synopsis;
            thumbnail = data.thumbnail;
            cast = data.cast;
            director = data.director;
            duration = data.duration;
            watchlist_status = data.watchlist_status;
            continue_watching = data.continue_watching;
            source = data.source;
            price = data.price;
            paid = data.paid;
            isSubscription = data.isSubscription;
            ad_link = data.ad_link;
            ad_banner = data.ad_banner;
            currency = data.currency;
        }
    }
}
