/*
 * Renders a video details screen as a two-row RecyclerView. Row 0 shows the video's artwork,
 * metadata, ad banner, watchlist toggle and a play or buy action. That action is picked from the
 * video's paid, price and isSubscription fields. Row 1 hosts a horizontal list of the model's
 * related videos. getItemViewType, onCreateViewHolder and onBindViewHolder all split on position 0
 * versus the rest, so type 1 and type 2 must stay in step across the three. The watchlist toggle
 * changes the shared DetailsModel and then rebinds both rows, and the nested _ViewBinding classes
 * look up each holder view by id explicitly.
 */
package `in`.bradero.istream.ui.details

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import common.ImageTransform
import `in`.bradero.istream.R
import `in`.bradero.istream.models.DetailsModel
import `in`.bradero.istream.models.HomeModel
import `in`.bradero.istream.ui.horizontal_slider.HorizontalAdapter

import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * The listener is accepted as a PaymentStarter but stored as a DetailsCallback, which only
 * compiles because PaymentStarter is a DetailsCallback. showOtherVideos only chooses the header
 * text of row 1.
 */
@SuppressLint("NonConstantResourceId", "SetTextI18n")
class DetailsAdapter(
    @JvmField val context: Context,
    val model: DetailsModel,
    val showOtherVideos: Boolean,
    listener: DetailsFragment.PaymentStarter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * watchListClick casts this back to DetailsFragment.PaymentStarter to reach the fragment's
     * presenter, so the object passed in must really be a PaymentStarter at runtime.
     */
    @JvmField val listener: DetailsCallback = listener

    /**
     * Receives the video's price and id, the id possibly null, when a purchase flow is to be
     * offered.
     */
    interface DetailsCallback {
        fun showPaymentOptions(videoPrice: Int, videoId: String?)
    }

    /**
     * Position 0 gets type 1, the top details row, and every other position gets type 2, the
     * related row. onBindViewHolder recomputes this same mapping from the position instead of
     * reading holder.itemViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else {
            2
        }
    }

    /**
     * Both rows exist only once the model's video has a non-null id. With a null id the count is
     * 0, so neither row is inflated or bound.
     */
    override fun getItemCount(): Int {
        return if (model.video.id != null) {
            2 // Top VideoDetails & Related Videos
        } else {
            0
        }
    }

    /**
     * Type 1 inflates row_details_top into a DetailsTopViewHolder, and any other type inflates
     * row_home_cats. attachToRoot is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            DetailsTopViewHolder(
                LayoutInflater.from(context).inflate(R.layout.row_details_top, parent, false)
            )
        } else {
            RelatedVideosViewHolder(
                LayoutInflater.from(context).inflate(R.layout.row_home_cats, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The casts in both branches hold only while this position-to-type mapping matches
        // getItemViewType.
        val viewType = if (position == 0) 1 else 2
        if (viewType == 1) {
            val viewHolder: DetailsTopViewHolder = holder as DetailsTopViewHolder
            val video = model.video

            // Kept on the holder so watchListClick and the play bundle read the video bound last.
            // This is the same object as model.video, which watchListClick modifies.
            viewHolder.video = video

            // The thumbnail loads only for a non-empty URL. DetailsLayoutCallback is handed the
            // holder and is notified by Picasso when the load succeeds or fails.
            if (video.thumbnail != null && video.thumbnail.isNotEmpty()) {
                val thumbnailRequest: RequestCreator = Picasso.get().load(video.thumbnail)
                thumbnailRequest.transform(ImageTransform(5))
                thumbnailRequest.into(viewHolder.imageThumbnail, DetailsLayoutCallback(viewHolder))
            }
            // The banner is hidden only when both ad_banner and ad_link are empty strings. If
            // either is non-empty the banner is shown, loaded and made clickable, so a link with
            // an empty image still shows a visible banner.
            if (video.ad_banner.equals("") && video.ad_link.equals("")) {
                viewHolder.adBanner.visibility = View.GONE
            } else {
                viewHolder.adBanner.visibility = View.VISIBLE
                val bannerRequest: RequestCreator = Picasso.get().load(video.ad_banner)
                bannerRequest.transform(ImageTransform(4))
                bannerRequest.into(viewHolder.adBanner, null)
                // The banner uses DetailsActionClickListener with mode 0. The buy button below
                // uses the same class with modes 1 and 2.
                viewHolder.adBanner.setOnClickListener(
                    DetailsActionClickListener(
                        viewHolder,
                        video,
                        0
                    )
                )
            }

            viewHolder.textTitle.text = video.title
            if (video.synopsis == null || video.synopsis.isEmpty()) {
                viewHolder.textSynopsis.visibility = View.GONE
            } else {
                viewHolder.textSynopsis.text = video.synopsis
                viewHolder.textSynopsis.visibility = View.VISIBLE
            }

            // Cast and director each hide their placeholder view together with the value, so an
            // empty field leaves neither on screen.
            if (video.cast != null && video.cast.isNotEmpty()) {
                viewHolder.textCast.text = video.cast
                viewHolder.textPlaceholderCast.visibility = View.VISIBLE
                viewHolder.textCast.visibility = View.VISIBLE
            } else {
                viewHolder.textPlaceholderCast.visibility = View.GONE
                viewHolder.textCast.visibility = View.GONE
            }

            if (video.director != null && video.director.isNotEmpty()) {
                viewHolder.textDirector.text = video.director
                viewHolder.textPlaceholderDirector.visibility = View.VISIBLE
                viewHolder.textDirector.visibility = View.VISIBLE
            } else {
                viewHolder.textPlaceholderDirector.visibility = View.GONE
                viewHolder.textDirector.visibility = View.GONE
            }

            // An empty or null duration hides both the duration text and its icon.
            if (video.duration != null && video.duration.isNotEmpty()) {
                viewHolder.textDuration.text = video.duration
                viewHolder.imageDuration.visibility = View.VISIBLE
            } else {
                viewHolder.textDuration.visibility = View.GONE
                viewHolder.imageDuration.visibility = View.GONE
            }

            // Only a status of exactly 1 shows the added icon. watchListClick flips the status
            // between 0 and 1.
            if (video.watchlist_status == 1) {
                viewHolder.buttonWatchList.setImageResource(R.drawable.ic_added_watchlist)
            } else {
                viewHolder.buttonWatchList.setImageResource(R.drawable.ic_add_watchlist)
            }

            // When paid is 0, price and isSubscription select one of four cases. Price 50 with
            // subscription 1 shows buy with DetailsActionClickListener mode 1. Price 50 with
            // subscription 0 shows buy with BuyShareClickListener mode 0. Price 0 with
            // subscription 1 shows buy with DetailsActionClickListener mode 2. Price 0 with
            // subscription 0 is playable. A negative price, or an isSubscription other than 0 or
            // 1, matches no case and leaves both buttons as the layout or an earlier bind set
            // them.
            if (video.paid == 0) {
                if (video.price > 0 && video.isSubscription == 1) {
                    // PAID
                    viewHolder.textBuy.text = "Premium Content"
                    viewHolder.buttonBuy.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the hidden button's space reserved, so the
                    // surrounding layout does not move when play and buy swap.
                    viewHolder.buttonPlay.visibility = View.INVISIBLE
                    viewHolder.buttonBuy.setOnClickListener(
                        DetailsActionClickListener(
                            viewHolder,
                            video,
                            1
                        )
                    )
                } else if (video.price > 0 && video.isSubscription == 0) {
                    // PAID
                    viewHolder.textBuy.text = "Premium Content"
                    viewHolder.buttonBuy.visibility = View.VISIBLE
                    viewHolder.buttonPlay.visibility = View.INVISIBLE
                    // This case hands the holder to BuyShareClickListener with mode 0, the same
                    // class the share button uses with mode 1.
                    viewHolder.buttonBuy.setOnClickListener(BuyShareClickListener(viewHolder, 0))
                } else if (video.price == 0 && video.isSubscription == 1) {
                    // PAID
                    viewHolder.textBuy.text = "Premium Content"
                    viewHolder.buttonBuy.visibility = View.VISIBLE
                    viewHolder.buttonPlay.visibility = View.INVISIBLE
                    viewHolder.buttonBuy.setOnClickListener(
                        DetailsActionClickListener(
                            viewHolder,
                            video,
                            2
                        )
                    )
                } else if (video.price == 0 && video.isSubscription == 0) {
                    // FREE
                    if (viewHolder.video.continue_watching != 0) {
                        // A nonzero continue_watching changes only the label here. The value
                        // itself travels in the bundle under CONTINUE.
                        viewHolder.textPlay.text = "Continue Watching"
                    } else {
                        viewHolder.textPlay.text = "Play"
                    }
                    viewHolder.buttonPlay.visibility = View.VISIBLE
                    viewHolder.buttonBuy.visibility = View.INVISIBLE
                    // The bundle carries the video id, the continue value, the title and the whole
                    // DetailsModel under PLAY, so DetailsModel must be Parcelable.
                    // PlaybackClickListener gets mode 0 for free videos and mode 1 in the branch
                    // below.
                    val bundle = Bundle()
                    bundle.putString("VIDEO_ID", viewHolder.video.id)
                    bundle.putInt("CONTINUE", viewHolder.video.continue_watching)
                    bundle.putString("VIDEO_TITLE", video.title)
                    bundle.putParcelable("PLAY", model)
                    viewHolder.buttonPlay.setOnClickListener(
                        PlaybackClickListener(
                            video,
                            bundle,
                            0
                        )
                    )
                }
            } else {
                // PAID
                if (viewHolder.video.continue_watching != 0) {
                    viewHolder.textPlay.text = "Continue Watching"
                } else {
                    viewHolder.textPlay.text = "Play"
                }
                // When paid is nonzero the play button is shown whatever the price or
                // subscription. It carries the same bundle contents as the free case.
                viewHolder.buttonPlay.visibility = View.VISIBLE
                viewHolder.buttonBuy.visibility = View.INVISIBLE

                val bundle = Bundle()
                bundle.putString("VIDEO_ID", viewHolder.video.id)
                bundle.putInt("CONTINUE", viewHolder.video.continue_watching)
                bundle.putString("VIDEO_TITLE", video.title)
                bundle.putParcelable("PLAY", model)
                viewHolder.buttonPlay.setOnClickListener(
                    PlaybackClickListener(
                        video,
                        bundle,
                        1
                    )
                )
            }

            // Share is wired on every bind of row 0, independent of which play or buy case
            // applied.
            viewHolder.buttonShare.setOnClickListener(BuyShareClickListener(viewHolder, 1))
        } else {
            val relatedVideosViewHolder =
                holder as RelatedVideosViewHolder
            // Row 1 builds a new HorizontalAdapter and LinearLayoutManager on each bind. Any
            // rebind, including the one notifyDataSetChanged causes after a watchlist toggle,
            // therefore replaces the inner list's adapter.
            val relatedVideos: List<HomeModel.Video> = model.relatedVideos

            if (showOtherVideos) relatedVideosViewHolder.textCategoryName.text =
                "Other Videos" else relatedVideosViewHolder.textCategoryName.text =
                "Related Videos"
            val horizontalAdapter =
                HorizontalAdapter(context, 2f, relatedVideos)
            // setHasFixedSize tells RecyclerView the inner list's own size does not depend on its
            // contents, letting it skip relayout when items change.
            relatedVideosViewHolder.horizontalRecycler.setHasFixedSize(true)
            relatedVideosViewHolder.horizontalRecycler.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            relatedVideosViewHolder.horizontalRecycler.adapter = horizontalAdapter
        }
    }

    /**
     * An inner class, so watchListClick can reach the enclosing adapter's listener, model and
     * notifyDataSetChanged. The adapter field exposes that enclosing instance as a field.
     */
    inner class DetailsTopViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @JvmField val adapter: DetailsAdapter = this@DetailsAdapter

        /**
         * Assigned in onBindViewHolder. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var video: DetailsModel.ExtendedVideo

        @BindView(R.id.imageThumbnail)
        lateinit var imageThumbnail: ImageView

        @BindView(R.id.buttonWatchList)
        lateinit var buttonWatchList: ImageView

        @BindView(R.id.buttonShare)
        lateinit var buttonShare: ImageView

        @BindView(R.id.textTitle)
        lateinit var textTitle: TextView

        @BindView(R.id.textSynopsis)
        lateinit var textSynopsis: TextView

        @BindView(R.id.textDuration)
        lateinit var textDuration: TextView

        @BindView(R.id.textDirector)
        lateinit var textDirector: TextView

        @BindView(R.id.textCast)
        lateinit var textCast: TextView

        @BindView(R.id.textPlaceholderCast)
        lateinit var textPlaceholderCast: TextView

        @BindView(R.id.textPlaceholderDirector)
        lateinit var textPlaceholderDirector: TextView

        @BindView(R.id.imageDuration)
        lateinit var imageDuration: ImageView

        @BindView(R.id.buttonPlay)
        lateinit var buttonPlay: ConstraintLayout

        @BindView(R.id.textPlay)
        lateinit var textPlay: TextView

        @BindView(R.id.buttonBuy)
        lateinit var buttonBuy: ConstraintLayout

        @BindView(R.id.textBuy)
        lateinit var textBuy: TextView

        @BindView(R.id.detailsLayout)
        lateinit var detailsLayout: ConstraintLayout

        @BindView(R.id.adBanner)
        lateinit var adBanner: ImageView

        init {
            ButterKnife.bind(this, view)
        }

        @OnClick(R.id.buttonWatchList)
        fun watchListClick() {
            // Toggles the watchlist entry on the server, then flips the local state
            (listener as DetailsFragment.PaymentStarter)
                .fragment.presenter.paymentRepository.api.toggleWatchList(video.id)
                .enqueue(IgnoredCallback())
            // The flip runs right after enqueue, without waiting for the response. 1 - status maps
            // 0 to 1 and 1 to 0. notifyDataSetChanged rebinds both rows so the icon reflects the
            // new value.
            model.video.watchlist_status = 1 - model.video.watchlist_status
            notifyDataSetChanged()
        }
    }

    /**
     * Holds the header text and the inner horizontal RecyclerView of row 1.
     */
    inner class RelatedVideosViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.textCategoryName)
        lateinit var textCategoryName: TextView

        @BindView(R.id.horizontalRecycler)
        lateinit var horizontalRecycler: RecyclerView

        init {
            ButterKnife.bind(this, view)
        }
    }

    /**
     * Binds each DetailsTopViewHolder view by explicit id lookup. findRequiredView throws when an
     * id is missing from the view, naming the field in its message. castView throws when the found
     * view is not of the given class.
     */
    class DetailsTopViewHolder_ViewBinding(
        target: DetailsTopViewHolder,
        view: View
    ) : Unbinder {

        init {
            target.imageThumbnail = Utils.castView(
                Utils.findRequiredView(
                    view, R.id.imageThumbnail,
                    "field 'imageThumbnail'"
                ),
                R.id.imageThumbnail, "field 'imageThumbnail'",
                ImageView::class.java
            )
            target.textTitle = Utils.castView(
                Utils.findRequiredView(
                    view, R.id.textTitle,
                    "field 'textTitle'"
                ),
                R.id.textTitle, "field 'textTitle'",
                TextView::class.java
            )
            target.textSynopsis = Utils.castView(
                Utils.findRequiredView(
                    view, R.id.textSynopsis,
                    "field 'textSynopsis'"
                ),
                R.id.textSynopsis, "field 'textSynopsis'",
                TextView::class.java
            )
            target.textCast = Utils.castView(
                Utils.findRequiredView(
                    view, R.id.textCast, "field" +
                            " 'textCast'"
                ), R.id.textCast, "field 'textCast'",
                TextView::class.java
            )
            target.textDirector = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.textDirector, "field 'textDirector'"
                ), R.id.textDirector, "field 'textDirector'",
                TextView::class.java
            )
            target.textDuration = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.textDuration, "field 'textDuration'"
                ), R.id.textDuration, "field 'textDuration'",
                TextView::class.java
            )
            target.textPlaceholderCast = Utils.castView(
                Utils.findRequiredView(
                    view, R.id.textPlaceholderCast, "field 'textPlaceholderCast'"
                ), R.id.textPlaceholderCast,
                "field 'textPlaceholderCast'", TextView::class.java
            )
            target.textPlaceholderDirector = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.textPlaceholderDirector, "field" +
                            " 'textPlaceholderDirector'"
                ), R.id.textPlaceholderDirector,
                "field 'textPlaceholderDirector'",
                TextView::class.java
            )
            target.imageDuration = Utils.castView(
                Utils.findRequiredView(
                    view, R.id.imageDuration,
                    "field 'imageDuration'"
                ),
                R.id.imageDuration, "field 'imageDuration'",
                ImageView::class.java
            )
            // buttonWatchList is looked up once into view1 because it is both a field and the
            // click source. Its description names both uses, so a missing id reports each of them.
            val view1: View = Utils.findRequiredView(
                view, R.id.buttonWatchList,
                "field 'buttonWatchList' and method 'watchListClick'"
            )
            target.buttonWatchList = Utils.castView(
                view1, R.id.buttonWatchList,
                "field 'buttonWatchList'", ImageView::class.java
            )
            // Clicks go through WatchListClickAction, a DebouncingOnClickListener, so rapid repeat
            // taps are dropped before watchListClick runs.
            view1.setOnClickListener(
                WatchListClickAction(
                    target
                )
            )
            target.buttonPlay = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.buttonPlay, "field 'buttonPlay'"
                ), R.id.buttonPlay, "field 'buttonPlay'",
                ConstraintLayout::class.java
            )
            target.textPlay = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.textPlay, "field 'textPlay'"
                ), R.id.textPlay, "field 'textPlay'",
                TextView::class.java
            )
            target.buttonBuy = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.buttonBuy, "field 'buttonBuy'"
                ), R.id.buttonBuy, "field 'buttonBuy'",
                ConstraintLayout::class.java
            )
            target.textBuy = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.textBuy, "field 'textBuy'"
                ), R.id.textBuy, "field 'textBuy'",
                TextView::class.java
            )
            target.buttonShare = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.buttonShare, "field 'buttonShare'"
                ), R.id.buttonShare, "field 'buttonShare'",
                ImageView::class.java
            )
            target.detailsLayout = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.detailsLayout, "field 'detailsLayout'"
                ), R.id.detailsLayout, "field 'detailsLayout'",
                ConstraintLayout::class.java
            )
            target.adBanner = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.adBanner, "field 'adBanner'"
                ), R.id.adBanner, "field 'adBanner'",
                ImageView::class.java
            )
        }

        override fun unbind() {
        }

        /**
         * Forwards each click that DebouncingOnClickListener accepts to the holder's
         * watchListClick.
         */
        class WatchListClickAction(
            private val holder: DetailsTopViewHolder
        ) : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                holder.watchListClick()
            }
        }
    }

    /**
     * Performs the same explicit required-view binding for the related row, checking
     * textCategoryName as a TextView and horizontalRecycler as a RecyclerView.
     */
    class RelatedVideosViewHolder_ViewBinding(
        target: RelatedVideosViewHolder,
        view: View
    ) : Unbinder {

        init {
            target.textCategoryName = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.textCategoryName, "field 'textCategoryName'"
                ), R.id.textCategoryName,
                "field 'textCategoryName'", TextView::class.java
            )
            target.horizontalRecycler = Utils.castView(
                Utils.findRequiredView(
                    view,
                    R.id.horizontalRecycler,
                    "field 'horizontalRecycler'"
                ), R.id.horizontalRecycler, "field 'horizontalRecycler'",
                RecyclerView::class.java
            )
        }

        override fun unbind() {
        }
    }

}
