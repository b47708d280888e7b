/*
 * Wraps three row layouts behind one set of generic fields. Variant 0 has only its constructor,
 * variant 1 is a FAQ row that inflate builds from faq_item, and variant 2 is a media row that bind
 * reads from an existing view. Each constructor fixes variant, and getRoot and the named getters
 * read fields through that variant's mapping, so a getter is meaningful only on the variant its
 * comment names. Both factories walk a fixed chain of id lookups and throw at the first child they
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

public final class ConfigurableCardBinding implements ViewBinding {
    /**
     * These slots change meaning with variant. For example, titleText holds the FAQ answer in
     * variant 1 but the duration label in variant 2, so read them through the getters where one
     * exists.
     */
    public final View bodyView;
    public final View cardView;
    public final ViewGroup container;
    public final View footerView;
    public final View iconView;
    public final View imageView;
    public final TextView subtitleText;
    public final TextView titleText;
    // Which of the three layouts this binding wraps; decides the root view.
    public final int variant;

    @Override
    public final View getRoot() {
        // Each cast matches what that variant's constructor stored. Variant 1 keeps its root card
        // in imageView because container there holds the inner faq_container layout.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.container;
            case 1:
                return (MaterialCardView) this.imageView;
            default:
                return (CardView) this.container;
        }
    }

    /**
     * Variant 0: the root layout goes to container, the two image views to cardView and imageView,
     * the guidelines to footerView and bodyView, and the button to iconView.
     */
    public ConfigurableCardBinding(ConstraintLayout rootLayout, AppCompatImageView cardView, AppCompatImageView imageView, TextView titleText, Guideline footerView, Guideline bodyView, MaterialButton iconView, TextView subtitleText) {
        this.variant = 0;
        this.container = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.footerView = footerView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    /**
     * Variant 1, called by inflate, whose parameter names do not match the fields they fill: the
     * root card lands in imageView, the answer text in titleText, the question text in
     * subtitleText, the arrow in cardView and the answer panel in iconView.
     */
    public ConfigurableCardBinding(MaterialCardView cardView, ConstraintLayout container, TextView subtitleText, AppCompatImageView imageView, ConstraintLayout iconView, TextView titleText, Guideline footerView, Guideline bodyView) {
        this.variant = 1;
        this.imageView = cardView;
        this.container = container;
        this.titleText = subtitleText;
        this.cardView = imageView;
        this.iconView = iconView;
        this.subtitleText = titleText;
        this.footerView = footerView;
        this.bodyView = bodyView;
    }

    /**
     * Variant 2, called by bind. The root CardView goes to container and the inner cvItem card to
     * cardView, while the getters below record where the remaining views land.
     */
    public ConfigurableCardBinding(CardView rootLayout, CardView subtitleText, ImageView imageView, ImageView footerView, ProgressBar bodyView, TextView iconView, TextView cardView, ImageView emptyText) {
        this.variant = 2;
        this.container = rootLayout;
        this.cardView = subtitleText;
        this.imageView = imageView;
        this.footerView = footerView;
        this.bodyView = bodyView;
        this.titleText = iconView;
        this.subtitleText = cardView;
        this.iconView = emptyText;
    }

    // Variant 2's views under their layout ids.

    /** The media thumbnail. */
    public View getVideosIvItem() {
        return iconView;
    }

    /** The duration label. */
    public View getTvDurationTitle() {
        return titleText;
    }

    /** The media title. */
    public View getTvVideoTitle() {
        return subtitleText;
    }

    /** The play (remove) button. */
    public View getPlayIcon() {
        return footerView;
    }

    /** The loading bar. */
    public View getProgressItem() {
        return bodyView;
    }

    /** Variant 1's answer panel, shown when a FAQ row is expanded. */
    public View getFaqAnswerLayout() {
        // iconView also backs getVideosIvItem; the two getters return the same field and differ
        // only in the variant they are meant for.
        return iconView;
    }

    /** Inflates a FAQ row (R.layout.faq_item, variant 1). */
    @NonNull
    public static ConfigurableCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the row itself rather than
        // parent, so the lookups and the MaterialCardView cast apply to the row; it is added to
        // parent by hand afterwards when asked.
        View rootView = inflater.inflate(R.layout.faq_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Each step stores its id before looking it up, so a break leaves id on the first view not
        // found. For example, a row without faq_arrow passes two lookups and stops at the third
        // with id = R.id.faq_arrow.
        missingId: {
            id = R.id.faq_container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = R.id.faq_answer;
            TextView answer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (answer == null) break missingId;
            id = R.id.faq_arrow;
            AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) break missingId;
            id = R.id.faq_answer_layout;
            ConstraintLayout answerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (answerLayout == null) break missingId;
            id = R.id.faq_question;
            TextView question = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (question == null) break missingId;
            id = R.id.faq_start_gl;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) break missingId;
            id = R.id.faq_end_gl;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) break missingId;
            return new ConfigurableCardBinding((MaterialCardView) rootView, container, answer, arrow,
                    answerLayout, question, startGuideline, endGuideline);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Binds a media row (R.layout.configurable_card, variant 2). */
    @NonNull
    public static ConfigurableCardBinding bind(@NonNull View rootView) {
        // Unlike inflate, bind neither inflates nor attaches, and it casts rootView to CardView,
        // so it expects a configurable_card row that has already been built.
        int id;
        missingId: {
            id = R.id.cvItem;
            CardView cvItem = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvItem == null) break missingId;
            id = R.id.ivItemOverlay;
            ImageView ivItemOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivItemOverlay == null) break missingId;
            id = R.id.playIcon;
            ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) break missingId;
            id = R.id.progressItem;
            ProgressBar progressItem = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressItem == null) break missingId;
            id = R.id.tvDurationTitle;
            TextView tvDurationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDurationTitle == null) break missingId;
            id = R.id.tvVideoTitle;
            TextView tvVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) break missingId;
            id = R.id.videosIvItem;
            ImageView videosIvItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videosIvItem == null) break missingId;
            return new ConfigurableCardBinding((CardView) rootView, cvItem, ivItemOverlay, playIcon,
                    progressItem, tvDurationTitle, tvVideoTitle, videosIvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
