package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.example.screenmirroring.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import viewbinding.ViewBinding;

/**
 * Holds one of two layouts. type 0: a card (R.layout.browser_mirror, or the app-list item built
 * by AppListAdapter) with an image, a title, an action button and, in browser_mirror, a connect
 * button. type 1: a video thumbnail item (R.layout.fragment_thumbnail_screen_option built by
 * OptionsAdapter). The fields of the other layout stay null.
 */
public final class BrowserMirrorBinding implements ViewBinding {
  public final int type;

  @NonNull
  public final ViewGroup root;

  /** The card's first view: an image in browser_mirror and the app card, the name (a TextView) in artist_card. */
  public final View imageView;
  public final TextView titleText;
  public final Guideline guideline;
  public final MaterialButton actionButton;
  public final MaterialButton btnConnect;

  public final RelativeLayout itemBg;
  public final ImageView videosIvItem;
  public final View progressItem;
  public final View playIcon;

  // type 0's card views under the names the album and artist adapters use (null in type 1):
  // title and image are titleText and imageView, subtitleText the image again, subtitle the count.
  public final TextView title;
  public final TextView subtitle;
  public final ImageView image;
  public final View subtitleText;

  /** type 1, the thumbnail item; root and itemBg are the same RelativeLayout. */
  public BrowserMirrorBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout itemBg,
      @NonNull ImageView videosIvItem, @NonNull ProgressBar progressItem,
      @NonNull ImageView playIcon, int type) {
    this.type = type;
    this.root = root;
    this.itemBg = itemBg;
    this.videosIvItem = videosIvItem;
    this.progressItem = progressItem;
    this.playIcon = playIcon;
    this.imageView = null;
    this.titleText = null;
    this.guideline = null;
    this.actionButton = null;
    this.btnConnect = null;
    this.title = null;
    this.subtitle = null;
    this.image = null;
    this.subtitleText = null;
  }

  /** type 0, the app-list card without a connect button. */
  public BrowserMirrorBinding(@NonNull MaterialCardView root, @NonNull View imageView,
      @NonNull TextView titleText, @NonNull Guideline guideline,
      @NonNull MaterialButton actionButton) {
    this(root, imageView, titleText, guideline, actionButton, null, null);
  }

  private BrowserMirrorBinding(MaterialCardView root, View imageView,
      TextView titleText, Guideline guideline, MaterialButton actionButton,
      MaterialButton btnConnect, TextView subtitle) {
    this.type = 0;
    this.root = root;
    this.imageView = imageView;
    this.titleText = titleText;
    this.guideline = guideline;
    this.actionButton = actionButton;
    this.btnConnect = btnConnect;
    this.title = titleText;
    this.subtitle = subtitle;
    this.image = imageView instanceof ImageView ? (ImageView) imageView : null;
    View picture = root.findViewById(R.id.subtitleText);
    this.subtitleText = picture != null ? picture : imageView;
    this.itemBg = null;
    this.videosIvItem = null;
    this.progressItem = null;
    this.playIcon = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BrowserMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.artist_card, parent, false));
  }

  @NonNull
  public static BrowserMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.browser_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds R.layout.browser_mirror. */
  @NonNull
  public static BrowserMirrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView_2;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) break missingId;
      id = R.id.titleText_3;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.guideline_24;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) break missingId;
      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;
      id = R.id.btnConnect;
      MaterialButton btnConnect = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) break missingId;
      // The count line is optional: only the album card shows it.
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
      return new BrowserMirrorBinding((MaterialCardView) rootView, imageView, titleText, guideline,
          actionButton, btnConnect, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
