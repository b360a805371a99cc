/*
 * Wires the widgets of the house details screen into fields of a HouseDetailsActivity and routes
 * their clicks back to it. The two-argument constructor looks up each required view by its
 * resource id under a root view, checks and casts it to the field's type, and stores it on the
 * activity. Nineteen of those views also get a debounced click listener that forwards to the
 * activity's single onViewClicked method. The binding keeps its own references to those clickable
 * views, so unbind can null each activity field it set and then detach every listener, and unbind
 * may run only once.
 */
package com.jalvedor.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.jalvedor.R;
import com.jalvedor.util.immersive.GradationScrollView;
import com.jalvedor.util.immersive.StatusBarHeightView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity from binding until unbind. Implementing ButterKnife's Unbinder lets the
 * activity keep this object and release all its view references through one unbind call.
 */
public class HouseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set in the constructor and cleared first in
     * unbind, so a null value marks the binding as already released.
     */
    private HouseDetailsActivity target;

    /**
     * Each ...ClickView field keeps the view that received a click listener, apart from the
     * activity field for the same view. unbind nulls the activity fields before it detaches
     * listeners, so it needs these references to reach the views.
     */
    private View llDetailsAttClickView;
    private View tvDetailsBasicTextClickView;
    private View tvDetailsTypeTextClickView;
    private View tvDetailsDynamicTextClickView;
    private View tvDetailsReviewTextClickView;
    private View llDetailsReservationClickView;
    private View llDetailsHouseMapClickView;
    private View llHouseDetailsCallClickView;
    private View detailsBackClickView;
    private View detailsMessageClickView;
    private View llDetailsHouseMoreClickView;
    private View detailsTypeMoreClickView;
    private View detailsReviewMoreClickView;
    private View detailsConsultantMoreClickView;
    private View detailsMyReviewClickView;
    private View detailsShareClickView;
    private View detailsAttentionClickView;
    private View llDetailsDynamicMoreClickView;
    private View llDetailsLayoutDynamicClickView;

    /**
     * Binds an activity whose content view is already set. It searches from the window's decor
     * view, so every id below must exist in the layout the activity has already inflated. Like any
     * view access, it must run on the main thread.
     */
    @UiThread
    public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds each field in the order shown. If an id is absent under source, or the view found is
     * not of the expected class, the lookup throws an IllegalStateException whose message includes
     * the quoted field description. Fields bound before the failure stay set and the rest stay
     * unset. The quoted text is used only in that message.
     */
    @UiThread
    public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
        this.target = target;
        // Reused holder for each clickable view, so the same found view can be cast into the
        // activity field and given a listener without a second lookup.
        View view;

        // findRequiredViewAsType does the lookup and the checked cast in one step, for views that
        // need no listener. The activity field's declared type must accept the class passed here,
        // TextView in this case.
        target.tvDetailsHouseName = Utils.findRequiredViewAsType(source, R.id.tv_details_house_name, "field 'tvDetailsHouseName'", TextView.class);
        target.tvDetailsHouseOtherName = Utils.findRequiredViewAsType(source, R.id.tv_details_house_otherName, "field 'tvDetailsHouseOtherName'", TextView.class);
        target.tvDetailsHousePrice = Utils.findRequiredViewAsType(source, R.id.tv_details_house_price, "field 'tvDetailsHousePrice'", TextView.class);
        target.tvDetailsHouseDate = Utils.findRequiredViewAsType(source, R.id.tv_details_house_date, "field 'tvDetailsHouseDate'", TextView.class);
        target.tvDetailsHouseType = Utils.findRequiredViewAsType(source, R.id.tv_details_house_type, "field 'tvDetailsHouseType'", TextView.class);
        target.tvDetailsHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_details_house_area, "field 'tvDetailsHouseArea'", TextView.class);
        target.tvDetailsHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_house_address, "field 'tvDetailsHouseAddress'", TextView.class);
        // ConvenientBanner and the RecyclerView below come from libraries. The binding only stores
        // the references and sets no adapter, pages or data on them.
        target.cbDetailsBanner = Utils.findRequiredViewAsType(source, R.id.cb_details_banner, "field 'cbDetailsBanner'", ConvenientBanner.class);
        target.rvDetailsLabelsRecy = Utils.findRequiredViewAsType(source, R.id.rv_details_labels_recy, "field 'rvDetailsLabelsRecy'", RecyclerView.class);
        target.tvDetailsTypeNum = Utils.findRequiredViewAsType(source, R.id.tv_details_type_num, "field 'tvDetailsTypeNum'", TextView.class);
        target.tvDetailsDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_details_dynamic_num, "field 'tvDetailsDynamicNum'", TextView.class);
        target.tvDetailsReviewNum = Utils.findRequiredViewAsType(source, R.id.tv_details_review_num, "field 'tvDetailsReviewNum'", TextView.class);
        target.civDetailsUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_details_user_avatar, "field 'civDetailsUserAvatar'", CircleImageView.class);
        target.tvDetailsUserName = Utils.findRequiredViewAsType(source, R.id.tv_details_user_name, "field 'tvDetailsUserName'", TextView.class);
        target.tvDetailsUserContent = Utils.findRequiredViewAsType(source, R.id.tv_details_user_content, "field 'tvDetailsUserContent'", TextView.class);
        target.civDetailsAgentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_details_agent_avatar, "field 'civDetailsAgentAvatar'", CircleImageView.class);
        target.tvDetailsAgentName = Utils.findRequiredViewAsType(source, R.id.tv_details_agent_name, "field 'tvDetailsAgentName'", TextView.class);
        target.tvDetailsAgentHistory = Utils.findRequiredViewAsType(source, R.id.tv_details_agent_history, "field 'tvDetailsAgentHistory'", TextView.class);
        target.tvDetailsAgentContent = Utils.findRequiredViewAsType(source, R.id.tv_details_agent_content, "field 'tvDetailsAgentContent'", TextView.class);
        target.ivDetailsAttImg = Utils.findRequiredViewAsType(source, R.id.iv_details_att_img, "field 'ivDetailsAttImg'", ImageView.class);
        target.tvDetailsAttText = Utils.findRequiredViewAsType(source, R.id.tv_details_att_text, "field 'tvDetailsAttText'", TextView.class);
        // For clickable views the untyped lookup comes first. Its description names both the field
        // and onViewClicked, so the error for a missing id reports that both depend on it.
        view = Utils.findRequiredView(source, R.id.ll_details_att, "field 'llDetailsAtt' and method 'onViewClicked'");
        // castView applies the same type check as findRequiredViewAsType, but to the view already
        // found.
        target.llDetailsAtt = Utils.castView(view, R.id.ll_details_att, "field 'llDetailsAtt'", LinearLayout.class);
        // Kept here so unbind can remove this listener later.
        llDetailsAttClickView = view;
        // DebouncingOnClickListener drops a click that arrives before handling of the previous
        // click has been released on the main thread. This stops a fast double tap from running
        // onViewClicked twice. The guard is shared by all such listeners, so two different buttons
        // tapped at once also yield one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All nineteen listeners call this same activity method and pass the tapped view,
                // so onViewClicked must tell the buttons apart from that argument. The anonymous
                // class captures the final target, which is why unbind has to detach it.
                target.onViewClicked(clickedView);
            }
        });
        target.detailsScroll = Utils.findRequiredViewAsType(source, R.id.details_scroll, "field 'detailsScroll'", GradationScrollView.class);
        target.detailsShow = Utils.findRequiredViewAsType(source, R.id.details_show, "field 'detailsShow'", LinearLayout.class);

        // Back, message, share and attention are ImageViews, unlike the LinearLayout rows, but
        // they go through the same steps: find, cast, remember and listen.
        view = Utils.findRequiredView(source, R.id.details_back, "field 'detailsBack' and method 'onViewClicked'");
        target.detailsBack = Utils.castView(view, R.id.details_back, "field 'detailsBack'", ImageView.class);
        detailsBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.details_message, "field 'detailsMessage' and method 'onViewClicked'");
        target.detailsMessage = Utils.castView(view, R.id.details_message, "field 'detailsMessage'", ImageView.class);
        detailsMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // StatusBarHeightView and GradationScrollView come from the app's immersive package. The
        // binding only requires that the views with these ids are instances of them.
        target.detailsHead = Utils.findRequiredViewAsType(source, R.id.details_head, "field 'detailsHead'", StatusBarHeightView.class);

        // The four labels basic, type, dynamic and review each get their own listener, though all
        // reach the same handler.
        view = Utils.findRequiredView(source, R.id.tv_details_basic_text, "field 'tvDetailsBasicText' and method 'onViewClicked'");
        target.tvDetailsBasicText = Utils.castView(view, R.id.tv_details_basic_text, "field 'tvDetailsBasicText'", TextView.class);
        tvDetailsBasicTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details_type_text, "field 'tvDetailsTypeText' and method 'onViewClicked'");
        target.tvDetailsTypeText = Utils.castView(view, R.id.tv_details_type_text, "field 'tvDetailsTypeText'", TextView.class);
        tvDetailsTypeTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details_dynamic_text, "field 'tvDetailsDynamicText' and method 'onViewClicked'");
        target.tvDetailsDynamicText = Utils.castView(view, R.id.tv_details_dynamic_text, "field 'tvDetailsDynamicText'", TextView.class);
        tvDetailsDynamicTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details_review_text, "field 'tvDetailsReviewText' and method 'onViewClicked'");
        target.tvDetailsReviewText = Utils.castView(view, R.id.tv_details_review_text, "field 'tvDetailsReviewText'", TextView.class);
        tvDetailsReviewTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_details_reservation, "field 'llDetailsReservation' and method 'onViewClicked'");
        target.llDetailsReservation = Utils.castView(view, R.id.ll_details_reservation, "field 'llDetailsReservation'", LinearLayout.class);
        llDetailsReservationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_details_house_map, "field 'llDetailsHouseMap' and method 'onViewClicked'");
        // This view is checked as a RelativeLayout. The layout element must be one, and the
        // activity field must be declared as RelativeLayout or a supertype.
        target.llDetailsHouseMap = Utils.castView(view, R.id.ll_details_house_map, "field 'llDetailsHouseMap'", RelativeLayout.class);
        llDetailsHouseMapClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // XLHRatingBar comes from the rating bar library, and a view of any other class under
        // sb_star fails the cast here.
        target.sbStar = Utils.findRequiredViewAsType(source, R.id.sb_star, "field 'sbStar'", XLHRatingBar.class);

        target.detailsLayoutBasic = Utils.findRequiredViewAsType(source, R.id.details_layout_basic, "field 'detailsLayoutBasic'", LinearLayout.class);
        target.detailsLayoutType = Utils.findRequiredViewAsType(source, R.id.details_layout_type, "field 'detailsLayoutType'", LinearLayout.class);

        target.detailsLayoutReview = Utils.findRequiredViewAsType(source, R.id.details_layout_review, "field 'detailsLayoutReview'", LinearLayout.class);

        // The ...DataNull text views and the data containers near them get no listeners. The
        // binding only provides the references.
        target.tvTypeDataNull = Utils.findRequiredViewAsType(source, R.id.tv_type_data_null, "field 'tvTypeDataNull'", TextView.class);
        target.tvDynamicDataNull = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_data_null, "field 'tvDynamicDataNull'", TextView.class);

        target.llReviewData = Utils.findRequiredViewAsType(source, R.id.ll_review_data, "field 'llReviewData'", LinearLayout.class);
        target.tvReviewDataNull = Utils.findRequiredViewAsType(source, R.id.tv_review_data_null, "field 'tvReviewDataNull'", TextView.class);

        target.tvDetailsBrokerNum = Utils.findRequiredViewAsType(source, R.id.tv_details_broker_num, "field 'tvDetailsBrokerNum'", TextView.class);
        // The chat and call icons get no listeners here. Among the nearby views, only the call row
        // bound just after them is given one.
        target.ivHouseDetailsChat = Utils.findRequiredViewAsType(source, R.id.iv_house_details_chat, "field 'ivHouseDetailsChat'", ImageView.class);
        target.ivHouseDetailsCall = Utils.findRequiredViewAsType(source, R.id.iv_house_details_call, "field 'ivHouseDetailsCall'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_house_details_call, "field 'llHouseDetailsCall' and method 'onViewClicked'");
        target.llHouseDetailsCall = Utils.castView(view, R.id.ll_house_details_call, "field 'llHouseDetailsCall'", LinearLayout.class);
        llHouseDetailsCallClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUserReviewData = Utils.findRequiredViewAsType(source, R.id.ll_user_review_data, "field 'llUserReviewData'", LinearLayout.class);
        // The untyped lookup returns a plain View, so vShow may be any view class in the layout.
        target.vShow = Utils.findRequiredView(source, R.id.v_show, "field 'vShow'");
        target.llAgentReviewData = Utils.findRequiredViewAsType(source, R.id.ll_agent_review_data, "field 'llAgentReviewData'", LinearLayout.class);

        target.tvDetailsHouseDtype = Utils.findRequiredViewAsType(source, R.id.tv_details_house_dtype, "field 'tvDetailsHouseDtype'", TextView.class);
        target.tvDetailsHouseNumprice = Utils.findRequiredViewAsType(source, R.id.tv_details_house_numprice, "field 'tvDetailsHouseNumprice'", TextView.class);

        target.detailsTypeRecy = Utils.findRequiredViewAsType(source, R.id.details_type_recy, "field 'detailsTypeRecy'", RecyclerView.class);

        target.detailsConsultantRecy = Utils.findRequiredViewAsType(source, R.id.details_consultant_recy, "field 'detailsConsultantRecy'", RecyclerView.class);

        // Four "more" entries follow in sequence, and each must be a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_details_house_more, "field 'llDetailsHouseMore' and method 'onViewClicked'");
        target.llDetailsHouseMore = Utils.castView(view, R.id.ll_details_house_more, "field 'llDetailsHouseMore'", LinearLayout.class);
        llDetailsHouseMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.details_type_more, "field 'detailsTypeMore' and method 'onViewClicked'");
        target.detailsTypeMore = Utils.castView(view, R.id.details_type_more, "field 'detailsTypeMore'", LinearLayout.class);
        detailsTypeMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.details_review_more, "field 'detailsReviewMore' and method 'onViewClicked'");
        target.detailsReviewMore = Utils.castView(view, R.id.details_review_more, "field 'detailsReviewMore'", LinearLayout.class);
        detailsReviewMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.details_consultant_more, "field 'detailsConsultantMore' and method 'onViewClicked'");
        target.detailsConsultantMore = Utils.castView(view, R.id.details_consultant_more, "field 'detailsConsultantMore'", LinearLayout.class);
        detailsConsultantMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The my-review row is a LinearLayout, while share and attention after it are ImageViews;
        // each is checked against its own class.
        view = Utils.findRequiredView(source, R.id.details_my_review, "field 'detailsMyReview' and method 'onViewClicked'");
        target.detailsMyReview = Utils.castView(view, R.id.details_my_review, "field 'detailsMyReview'", LinearLayout.class);
        detailsMyReviewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.details_share, "field 'detailsShare' and method 'onViewClicked'");
        target.detailsShare = Utils.castView(view, R.id.details_share, "field 'detailsShare'", ImageView.class);
        detailsShareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.details_attention, "field 'detailsAttention' and method 'onViewClicked'");
        target.detailsAttention = Utils.castView(view, R.id.details_attention, "field 'detailsAttention'", ImageView.class);
        detailsAttentionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_details_dynamic_more, "field 'llDetailsDynamicMore' and method 'onViewClicked'");
        target.llDetailsDynamicMore = Utils.castView(view, R.id.ll_details_dynamic_more, "field 'llDetailsDynamicMore'", LinearLayout.class);
        llDetailsDynamicMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A failure here stops the binding of the dynamic section container that follows, just as
        // any failed lookup stops everything after it.
        target.rvDetailsDynamicRecy = Utils.findRequiredViewAsType(source, R.id.rv_details_dynamic_recy, "field 'rvDetailsDynamicRecy'", RecyclerView.class);
        // The whole dynamic section container is clickable and passes itself to onViewClicked as
        // the clicked view.
        view = Utils.findRequiredView(source, R.id.ll_details_layout_dynamic, "field 'llDetailsLayoutDynamic' and method 'onViewClicked'");
        target.llDetailsLayoutDynamic = Utils.castView(view, R.id.ll_details_layout_dynamic, "field 'llDetailsLayoutDynamic'", LinearLayout.class);
        llDetailsLayoutDynamicClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared at once while the method still writes to
        // the activity.
        HouseDetailsActivity target = this.target;
        // A second call finds null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field stops the activity from holding the layout's views. Any activity
        // code that reads these fields after unbind sees null.
        target.tvDetailsHouseName = null;
        target.tvDetailsHouseOtherName = null;
        target.tvDetailsHousePrice = null;
        target.tvDetailsHouseDate = null;
        target.tvDetailsHouseType = null;
        target.tvDetailsHouseArea = null;
        target.tvDetailsHouseAddress = null;
        target.cbDetailsBanner = null;
        target.rvDetailsLabelsRecy = null;
        target.tvDetailsTypeNum = null;
        target.tvDetailsDynamicNum = null;
        target.tvDetailsReviewNum = null;
        target.civDetailsUserAvatar = null;
        target.tvDetailsUserName = null;
        target.tvDetailsUserContent = null;
        target.civDetailsAgentAvatar = null;
        target.tvDetailsAgentName = null;
        target.tvDetailsAgentHistory = null;
        target.tvDetailsAgentContent = null;
        target.ivDetailsAttImg = null;
        target.tvDetailsAttText = null;
        target.llDetailsAtt = null;

        target.detailsScroll = null;
        target.detailsShow = null;

        target.tvDetailsBasicText = null;
        target.tvDetailsTypeText = null;
        target.tvDetailsDynamicText = null;
        target.tvDetailsReviewText = null;
        target.llDetailsReservation = null;
        target.llDetailsHouseMap = null;
        target.sbStar = null;

        target.detailsLayoutBasic = null;
        target.detailsLayoutType = null;

        target.detailsLayoutReview = null;

        target.tvTypeDataNull = null;
        target.tvDynamicDataNull = null;

        target.llReviewData = null;
        target.tvReviewDataNull = null;

        target.tvDetailsBrokerNum = null;
        target.ivHouseDetailsChat = null;
        target.ivHouseDetailsCall = null;
        target.llHouseDetailsCall = null;
        target.llUserReviewData = null;
        target.vShow = null;
        target.llAgentReviewData = null;
        target.tvDetailsHouseDtype = null;
        target.tvDetailsHouseNumprice = null;
        target.detailsTypeRecy = null;

        target.detailsConsultantRecy = null;
        target.llDetailsHouseMore = null;
        target.detailsTypeMore = null;
        target.detailsReviewMore = null;
        target.detailsConsultantMore = null;
        target.detailsMyReview = null;
        target.detailsBack = null;
        target.detailsMessage = null;
        target.detailsShare = null;
        target.detailsAttention = null;
        target.llDetailsDynamicMore = null;
        target.rvDetailsDynamicRecy = null;
        target.llDetailsLayoutDynamic = null;
        // detailsHead is cleared last though it was bound early; the order of these assignments
        // makes no difference.
        target.detailsHead = null;

        // Removing each listener breaks the link from the view to the listener, and through it to
        // the captured activity. Each ClickView field is then nulled so the binding itself holds
        // no views.
        llDetailsAttClickView.setOnClickListener(null);
        llDetailsAttClickView = null;
        tvDetailsBasicTextClickView.setOnClickListener(null);
        tvDetailsBasicTextClickView = null;
        tvDetailsTypeTextClickView.setOnClickListener(null);
        tvDetailsTypeTextClickView = null;
        tvDetailsDynamicTextClickView.setOnClickListener(null);
        tvDetailsDynamicTextClickView = null;
        tvDetailsReviewTextClickView.setOnClickListener(null);
        tvDetailsReviewTextClickView = null;
        llDetailsReservationClickView.setOnClickListener(null);
        llDetailsReservationClickView = null;
        llDetailsHouseMapClickView.setOnClickListener(null);
        llDetailsHouseMapClickView = null;
        llHouseDetailsCallClickView.setOnClickListener(null);
        llHouseDetailsCallClickView = null;
        detailsBackClickView.setOnClickListener(null);
        detailsBackClickView = null;
        detailsMessageClickView.setOnClickListener(null);
        detailsMessageClickView = null;
        llDetailsHouseMoreClickView.setOnClickListener(null);
        llDetailsHouseMoreClickView = null;
        detailsTypeMoreClickView.setOnClickListener(null);
        detailsTypeMoreClickView = null;
        detailsReviewMoreClickView.setOnClickListener(null);
        detailsReviewMoreClickView = null;
        detailsConsultantMoreClickView.setOnClickListener(null);
        detailsConsultantMoreClickView = null;
        detailsMyReviewClickView.setOnClickListener(null);
        detailsMyReviewClickView = null;
        detailsShareClickView.setOnClickListener(null);
        detailsShareClickView = null;
        detailsAttentionClickView.setOnClickListener(null);
        detailsAttentionClickView = null;
        llDetailsDynamicMoreClickView.setOnClickListener(null);
        llDetailsDynamicMoreClickView = null;
        // Last of the nineteen pairs. A clickable view added in the constructor needs a matching
        // pair here, or its listener keeps a reference to the activity after unbind.
        llDetailsLayoutDynamicClickView.setOnClickListener(null);
        llDetailsLayoutDynamicClickView = null;
    }
}
